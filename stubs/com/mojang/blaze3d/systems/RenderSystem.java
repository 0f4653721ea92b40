// Stand-in for Minecraft 1.16.5's RenderSystem: it only keeps the render state; nothing is drawn.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static float[] colour = { 1.0F, 1.0F, 1.0F, 1.0F };
    public static boolean blend;
    public static boolean defaultBlendFunc;
    public static boolean depthTest;

    public static void color4f(float red, float green, float blue, float alpha) {
        colour = new float[] { red, green, blue, alpha };
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void defaultBlendFunc() {
        defaultBlendFunc = true;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }
}
