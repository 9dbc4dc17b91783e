// Stand-in for Minecraft 1.21.1: a one-line text field; typing reaches it while it has focus.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private static final int KEY_BACKSPACE = 259;
	private final Font font;
	private String value = "";
	private Predicate<String> filter = text -> true;
	private Component hint;
	private int textColor = 0xE0E0E0;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public String getValue() {
		return value;
	}

	public void setFilter(Predicate<String> filter) {
		this.filter = filter;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	/**
	 * This stub ignores the color, unlike Minecraft, which draws the text in it while the box is
	 * not editable.
	 */
	public void setTextColorUneditable(int color) {
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		setFocused(true);
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (!isFocused() || Character.isISOControl(codePoint))
			return false;
		// Characters are only appended at the end, with no cursor or selection as in Minecraft,
		// and the length cap stays at Minecraft's default of 32.
		String next = value + codePoint;
		if (next.length() <= 32 && filter.test(next))
			value = next;
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!isFocused() || keyCode != KEY_BACKSPACE || value.isEmpty())
			return false;
		value = value.substring(0, value.length() - 1);
		return true;
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(getX() - 1, getY() - 1, getX() + width + 1, getY() + height + 1, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
		graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF000000);
		int textY = getY() + (height - 8) / 2;
		if (value.isEmpty() && hint != null && !isFocused())
			graphics.drawString(font, hint.getString(), getX() + 4, textY, 0xFF707070, false);
		else
			graphics.drawString(font, value, getX() + 4, textY, 0xFF000000 | textColor, false);
	}
}
