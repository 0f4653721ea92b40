// Stand-in for Minecraft 1.16.5's Screen. init, mouseClicked and keyPressed are this host's entry points.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Screen extends AbstractGui {
    public static final int KEY_ESCAPE = 256;

    protected final ITextComponent title;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<Widget> field_230705_e_ = new ArrayList<>();
    protected FontRenderer field_230712_o_;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    protected <T extends Widget> T func_230480_a_(T widget) {
        field_230710_m_.add(widget);
        field_230705_e_.add(widget);
        return widget;
    }

    /** The background behind a screen. */
    public void func_230446_a_(MatrixStack matrixStack) {
        System.out.println("background " + title.getString());
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : field_230710_m_) {
            button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
    }

    protected void func_231160_c_() {
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231178_ax__() {
        return true;
    }

    public void init(Minecraft minecraft, FontRenderer font, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = font;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
    }

    /** Presses the first visible widget under the point. */
    public void mouseClicked(double x, double y) {
        // Unlike Minecraft, which passes the click and mouse button to each child's own
        // mouseClicked, where inactive widgets are skipped, this stub checks only visibility and
        // bounds.
        for (Widget widget : field_230705_e_) {
            if (widget.field_230694_p_ && widget.isMouseOver(x, y)) {
                widget.onPress();
                return;
            }
        }
    }

    public void keyPressed(int key) {
        if (key == KEY_ESCAPE && func_231178_ax__()) func_231175_as__();
    }
}
