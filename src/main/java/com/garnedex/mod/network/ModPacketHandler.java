/*
 * Sets up the mod's single network channel and registers its only packet, the starter choice sent
 * from client to server. Each side accepts a connection only when the other reports exactly the
 * same protocol string.
 */
package com.garnedex.mod.network;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class ModPacketHandler {
    /**
     * Changing this value makes clients and servers holding different values reject each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("garnedex", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Each registration takes the next discriminator, so a second init call would register the
     * same class again under a new id.
     */
    private static int id = 0;

    public static void init() {
        INSTANCE.registerMessage(id++, PacketChooseStarter.class,
                PacketChooseStarter::encode,
                PacketChooseStarter::decode,
                PacketChooseStarter::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
}
