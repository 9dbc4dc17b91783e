// Stand-in for Minecraft 1.21.1: text that can be styled and extended.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> styles = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		styles.addAll(List.of(formats));
		return this;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (text != null) {
			out.append(text);
		} else {
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++) {
				shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
			}
			String pattern = Language.getInstance().getOrDefault(key);
			try {
				out.append(String.format(pattern, shown));
			} catch (RuntimeException e) {
				out.append(pattern);
			}
		}
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, key, args);
		copy.siblings.addAll(siblings);
		copy.styles.addAll(styles);
		return copy;
	}

	@Override
	public String toString() {
		return getString();
	}
}
