// Stand-in for Minecraft 1.16.5's Widget: a rectangle that knows whether the mouse is over it.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    public int field_230690_l_;
    public int field_230691_m_;
    protected int field_230688_j_;
    protected int field_230689_k_;
    public boolean field_230694_p_ = true;
    protected float field_230695_q_ = 1.0F;
    protected final ITextComponent message;
    private boolean hovered;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        if (!field_230694_p_) return;
        hovered = isMouseOver(mouseX, mouseY);
        func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /** Draws the widget; a plain one shows its message. */
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Unlike Minecraft, which also draws the button frame from its widgets texture, this stub
        // draws only the message text.
        func_238471_a_(matrixStack, null, message.getString(), field_230690_l_ + field_230688_j_ / 2,
                field_230691_m_ + (field_230689_k_ - 8) / 2, 0xFFFFFF);
    }

    public boolean func_230449_g_() {
        return hovered;
    }

    public boolean isMouseOver(double x, double y) {
        return x >= field_230690_l_ && x < field_230690_l_ + field_230688_j_
                && y >= field_230691_m_ && y < field_230691_m_ + field_230689_k_;
    }

    public abstract void onPress();
}
