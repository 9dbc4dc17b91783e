// Stand-in for Minecraft 1.21.1: a key binding (key code match only).
package net.minecraft.client;

public class KeyMapping {
	private final int keyCode;

	public KeyMapping(String name, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public boolean matches(int keysym, int scancode) {
		return keysym == keyCode;
	}
}
