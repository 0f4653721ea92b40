// Stand-in for Minecraft 1.16.5's FontRenderer: text is written by AbstractGui's stand-in renderer.
package net.minecraft.client.gui;

public class FontRenderer {
}
