// Stand-in for Minecraft 1.16.5's client: one instance, its current screen, textures and the local
// player's server-side entity (client and integrated server share this one process).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureManager textureManager = new TextureManager();
    private final FontRenderer font = new FontRenderer();
    /** The sender of what this client sends to the integrated server; null when there is none. */
    public ServerPlayerEntity serverPlayer;
    public Screen currentScreen;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Runs the task on the game thread, here the calling one. */
    public void func_212871_a_(Runnable task) {
        task.run();
    }

    /** Shows the screen, or none for null, unless a GuiOpenEvent subscriber cancels it. */
    public void func_147108_a(Screen screen) {
        // Forge's client opens the event's screen, which subscribers may replace; this stub always
        // opens the argument.
        if (MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(screen))) return;
        currentScreen = screen;
        if (screen != null) screen.init(this, font, GUI_WIDTH, GUI_HEIGHT);
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
