/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package net.mcreator.zbircoin.client.screens;

public class ZbircoinClientGuiCommand {
}
