// Stand-in for Pixelmon's own starter screen, which the game opens to offer the choice.
package com.pixelmonmod.pixelmon.client.gui.starter;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

public class StarterScreen extends Screen {
    public StarterScreen() {
        super(new StringTextComponent("Choose a starter"));
    }
}
