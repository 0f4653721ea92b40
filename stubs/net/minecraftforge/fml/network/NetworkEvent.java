// Stand-in for Forge's NetworkEvent: its Context is what a message handler gets with a message.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;
        private boolean packetHandled;

        public Context(ServerPlayerEntity sender) {
            this.sender = sender;
        }

        /** The player who sent a server-bound message, or null. */
        public ServerPlayerEntity getSender() {
            return sender;
        }

        /** Runs the work on the server thread, here at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Never read in this stub.
         */
        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
