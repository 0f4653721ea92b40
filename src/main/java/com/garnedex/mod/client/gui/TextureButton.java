/*
 * Button drawn from textures instead of text, with an optional hover texture and an optional
 * vertical-strip animation. The constructors fix the texture and source region; setAnimated and
 * setAnimatedOnlyOnHover return this so they can be chained onto a new button before it is added.
 * Each draw uses the hover texture while hovered if one exists, otherwise the normal one, and
 * draws nothing if that choice is null. This is how a button with only a hover texture appears
 * only under the mouse.
 */
package com.garnedex.mod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class TextureButton extends Button {
    private final ResourceLocation texture;
    private final ResourceLocation hoverTexture;
    private final int u;
    private final int v;
    private final int uWidth;
    private final int vHeight;
    private final int texWidth;
    private final int texHeight;
    
    private boolean animated = false;
    private boolean animatedOnlyOnHover = false;
    private int frameCount = 1;
    private int frameHeightStep = 0;
    
    /**
     * Short form: draws the whole texture with no offset, treating the texture as exactly the
     * button's size.
     */
    public TextureButton(int x, int y, int width, int height, ResourceLocation texture, ResourceLocation hoverTexture, IPressable onPress) {
        super(x, y, width, height, new StringTextComponent(""), onPress);
        this.texture = texture;
        this.hoverTexture = hoverTexture;
        this.u = 0;
        this.v = 0;
        this.uWidth = width;
        this.vHeight = height;
        this.texWidth = width;
        this.texHeight = height;
    }
    
    public TextureButton(int x, int y, int width, int height, ResourceLocation texture, ResourceLocation hoverTexture, int u, int v, int uWidth, int vHeight, int texWidth, int texHeight, IPressable onPress) {
        super(x, y, width, height, new StringTextComponent(""), onPress);
        this.texture = texture;
        this.hoverTexture = hoverTexture;
        this.u = u;
        this.v = v;
        this.uWidth = uWidth;
        this.vHeight = vHeight;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
    }
    
    /**
     * Enables animation, reading frames frameHeightStep pixels apart down the texture, starting
     * from v.
     */
    public TextureButton setAnimated(int frameCount, int frameHeightStep) {
        this.animated = true;
        this.frameCount = frameCount;
        this.frameHeightStep = frameHeightStep;
        return this;
    }

    public TextureButton setAnimatedOnlyOnHover(boolean animateOnHover) {
        this.animatedOnlyOnHover = animateOnHover;
        return this;
    }
    
    @Override
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Nothing is drawn while field_230694_p_ is false.
        if (!this.field_230694_p_) return;
        
        ResourceLocation currentTex = this.func_230449_g_() && hoverTexture != null ? hoverTexture : texture;
        if (currentTex != null) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(currentTex);
            
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            
            // Frames are stacked vertically; advance one frame every 50 ms
            int currentV = v;
            // The frame advances every 50 ms and wraps at frameCount. For example, at 1234 ms with
            // 32 frames, 1234/50 = 24, so v becomes v + 24 * frameHeightStep. With hover-only
            // animation set, an unhovered button stays at v.
            if (animated && frameCount > 1 && (!animatedOnlyOnHover || this.func_230449_g_())) {
                long frame = (System.currentTimeMillis() / 50L) % frameCount;
                currentV = v + (int)(frame * frameHeightStep);
            }
            
            func_238466_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230688_j_, this.field_230689_k_, u, currentV, uWidth, vHeight, texWidth, texHeight);
        }
    }
}
