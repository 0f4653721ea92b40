// Stand-in for Minecraft 1.16.5's AbstractGui: its renderer writes one line a draw call, no pixels.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    /** blit: the bound texture's region (u, v, uWidth x vHeight of texWidth x texHeight) into the screen rectangle. */
    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int texWidth, int texHeight) {
        System.out.println("blit " + Minecraft.func_71410_x().func_110434_K().getBound() + " at " + x + "," + y + " "
                + width + "x" + height + " from " + u + "," + v + " " + uWidth + "x" + vHeight + " of " + texWidth + "x" + texHeight);
    }

    /** Text centred on centreX. */
    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int centreX, int y, int colour) {
        System.out.println("text \"" + text + "\" at " + centreX + "," + y + " #" + String.format("%06x", colour));
    }
}
