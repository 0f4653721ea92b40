/*
 * Mod entry point whose constructor sets up networking through ModPacketHandler.init and then
 * registers this instance on the Forge event bus.
 */
package com.garnedex.mod;

import com.garnedex.mod.network.ModPacketHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("netpixelmoncore")
public class ExampleMod {
    
    public ExampleMod() {
        FMLJavaModLoadingContext.get().getModEventBus();
        
        // Initialize networking
        ModPacketHandler.init();
        
        MinecraftForge.EVENT_BUS.register(this);
    }
}
