// Stand-in for Minecraft 1.21.1: a key binding (key code match only).
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int keyCode;
	private final String category;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
		this.category = category;
	}

	public boolean matches(int keysym, int scancode) {
		return keysym == keyCode;
	}
}
