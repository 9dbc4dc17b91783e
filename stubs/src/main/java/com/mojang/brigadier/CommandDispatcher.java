// Stand-in for Brigadier: command tree root, registration and execution of a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final String UNKNOWN = "Unknown or incomplete command";
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String trimmed = input.trim();
		String[] words = trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
		Map<String, Object> arguments = new HashMap<>();
		return match(root, words, 0, source, arguments).run(new CommandContext<>(source, arguments));
	}

	// Each word goes to the first usable child it fits (a literal of that name or an argument that parses it); the first error wins.
	private Command<S> match(CommandNode<S> node, String[] words, int index, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		if (index == words.length) {
			if (node.getCommand() == null) {
				throw new CommandSyntaxException(UNKNOWN);
			}
			return node.getCommand();
		}
		CommandSyntaxException error = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source) || child.isLiteral() && !child.getName().equals(words[index])) {
				continue;
			}
			try {
				if (!child.isLiteral()) {
					arguments.put(child.getName(), child.getType().parse(words[index]));
				}
				return match(child, words, index + 1, source, arguments);
			} catch (CommandSyntaxException e) {
				if (error == null) {
					error = e;
				}
			}
		}
		throw error != null ? error : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
	}
}
