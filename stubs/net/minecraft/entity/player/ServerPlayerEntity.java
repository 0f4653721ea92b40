// Stand-in for Minecraft 1.16.5's server-side player: a name, and the screen it has open, which in
// this one-process world is the client Minecraft's current screen.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ServerPlayerEntity {
    private final String name;

    public ServerPlayerEntity(String name) {
        this.name = name;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    /** Closes the player's open screen. */
    public void func_71053_j() {
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
