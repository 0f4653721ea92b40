// Stand-in for Forge's GuiOpenEvent: posted before a screen opens (null: the screen closes).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's GuiOpenEvent also has setGui; this stub has no setter.
 */
public class GuiOpenEvent extends Event {
    private final Screen gui;

    public GuiOpenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }
}
