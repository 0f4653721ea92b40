// Stand-in for the Pixelmon mod's main class: its network channel, with the starter choice on it.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.comm.packetHandlers.ChooseStarterPacket;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Pixelmon {
    public static final SimpleChannel network = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("pixelmon", "main"), () -> "1", "1"::equals, "1"::equals);

    static {
        network.registerMessage(0, ChooseStarterPacket.class, ChooseStarterPacket::encode, ChooseStarterPacket::decode,
                ChooseStarterPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
}
