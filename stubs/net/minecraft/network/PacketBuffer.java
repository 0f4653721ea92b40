// Stand-in for Minecraft 1.16.5's PacketBuffer over a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    /** Writes the string as its UTF-8 byte count, then those bytes. */
    public PacketBuffer func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Minecraft writes this length as a VarInt, not a fixed four-byte int.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** Reads a string written by func_180714_a, refusing one longer than maxLength characters. */
    public String func_150789_c(int maxLength) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("string of " + text.length() + " characters, longer than " + maxLength);
        }
        return text;
    }

    public PacketBuffer writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public PacketBuffer writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }
}
