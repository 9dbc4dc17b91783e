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

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return root.getChild(node.getName());
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String trimmed = input.trim();
		String[] words = trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = match(root, words, 0, source, arguments);
		return command.run(new CommandContext<>(source, arguments));
	}

	private Command<S> match(CommandNode<S> node, String[] words, int index, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		if (index == words.length) {
			if (node.getCommand() == null) {
				throw new CommandSyntaxException(UNKNOWN);
			}
			return node.getCommand();
		}
		String word = words[index];
		CommandSyntaxException deeper = null;
		CommandSyntaxException parseError = null;
		for (boolean literals : new boolean[] {true, false}) {
			for (CommandNode<S> child : node.getChildren()) {
				if (child.isLiteral() != literals || !child.canUse(source)) {
					continue;
				}
				Object value = null;
				if (literals) {
					if (!child.getName().equals(word)) {
						continue;
					}
				} else {
					try {
						value = child.getType().parse(word);
					} catch (CommandSyntaxException e) {
						if (parseError == null) {
							parseError = e;
						}
						continue;
					}
				}
				Map<String, Object> branch = new HashMap<>(arguments);
				if (value != null) {
					branch.put(child.getName(), value);
				}
				try {
					Command<S> command = match(child, words, index + 1, source, branch);
					arguments.putAll(branch);
					return command;
				} catch (CommandSyntaxException e) {
					if (deeper == null) {
						deeper = e;
					}
				}
			}
		}
		if (deeper != null) {
			throw deeper;
		}
		if (parseError != null) {
			throw parseError;
		}
		throw new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
	}
}
