// Stand-in for Forge's SimpleChannel. Client and integrated server share this process: a message sent
// to the server is encoded, decoded anew from those bytes and handled with the local player as sender.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptsVersion;
    private final Predicate<String> serverAcceptsVersion;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptsVersion, Predicate<String> serverAcceptsVersion) {
        this.name = name;
        this.version = version;
        this.clientAcceptsVersion = clientAcceptsVersion;
        this.serverAcceptsVersion = serverAcceptsVersion;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // The id is ignored and messages are keyed by class alone, unlike Forge, which writes the
        // id into each packet to tell message types apart.
        messages.put(type, new Message<>(encoder, decoder, handler, direction));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null || registered.direction.orElse(NetworkDirection.PLAY_TO_SERVER) != NetworkDirection.PLAY_TO_SERVER) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not a server-bound message of channel " + name);
        }
        // This stub checks versions on every send, whereas Forge compares channel versions once,
        // during the connection handshake.
        if (!clientAcceptsVersion.test(version.get()) || !serverAcceptsVersion.test(version.get())) {
            throw new IllegalStateException("channel " + name + " refused version " + version.get());
        }
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.func_71410_x().serverPlayer);
        // The handler runs at once on the calling thread, unlike Forge, which hands the received
        // packet to the server's network thread.
        registered.handler.accept(registered.decoder.apply(buffer), () -> context);
    }

    private static class Message<M> {
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
        final Optional<NetworkDirection> direction;

        Message(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
            this.direction = direction;
        }
    }
}
