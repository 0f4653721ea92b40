// Stand-in for Pixelmon's starter choice: the index in StarterList and the options, picked on the server.
package com.pixelmonmod.pixelmon.comm.packetHandlers;

import com.pixelmonmod.pixelmon.config.starter.StarterList;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChooseStarterPacket {
    private final int index;
    private final boolean[] options;

    public ChooseStarterPacket(int index, boolean[] options) {
        this.index = index;
        this.options = options;
    }

    public static void encode(ChooseStarterPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.index).writeInt(msg.options.length);
        for (boolean option : msg.options) buf.writeBoolean(option);
    }

    public static ChooseStarterPacket decode(PacketBuffer buf) {
        int index = buf.readInt();
        boolean[] options = new boolean[buf.readInt()];
        for (int i = 0; i < options.length; i++) options[i] = buf.readBoolean();
        return new ChooseStarterPacket(index, options);
    }

    public static void handle(ChooseStarterPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) StarterList.pick(player, msg.index, msg.options);
        });
        ctx.get().setPacketHandled(true);
    }
}
