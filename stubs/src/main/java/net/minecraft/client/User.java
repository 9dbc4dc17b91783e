// Stand-in for Minecraft 1.21.1: the account the client is started with.
package net.minecraft.client;

public class User {
	private final String name;

	public User(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
