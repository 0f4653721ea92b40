package com.garnedex.mod.client;

import com.garnedex.mod.client.gui.CustomStarterScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "netpixelmoncore", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Runs on the client for every screen about to open; a null screen means one is being closed,
     * so nothing is replaced.
     */
    @SubscribeEvent
    public static void onGuiOpen(GuiOpenEvent event) {
        Screen gui = event.getGui();
        
        // Verificamos pelo nome da classe, bloqueando qualquer tela do pacote de starters da Pixelmon
        if (gui != null) {
            String className = gui.getClass().getName();
            
            // Nossa classe fica em "com.garnedex.*", então ela não bate com o prefixo da Pixelmon
            // e só a tela original é bloqueada.
            
            if (className.startsWith("com.pixelmonmod.pixelmon.client.gui.starter.")) {
                // Cancelamos a tela antes dela abrir
                event.setCanceled(true);
                
                // Abrimos a nossa na thread principal
                Minecraft.func_71410_x().func_212871_a_(() -> {
                    Minecraft.func_71410_x().func_147108_a(new CustomStarterScreen());
                });
            }
        }
    }
}
