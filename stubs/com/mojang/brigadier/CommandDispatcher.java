// Stand-in for the host: Brigadier's com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    /**
     * Runs a typed command line (without its slash); an unknown word, one that runs nothing or
     * one followed by arguments fails.
     */
    public int execute(String input, S source) {
        String[] words = input.trim().split("\\s+");
        LiteralArgumentBuilder<S> literal = literals.get(words[0]);
        if (literal == null || literal.getCommand() == null || words.length > 1) {
            throw new IllegalArgumentException("Unknown or incomplete command, see below for error");
        }
        return literal.getCommand().run(new CommandContext<>(source));
    }
}
