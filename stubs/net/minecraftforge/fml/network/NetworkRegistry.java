// Stand-in for Forge's NetworkRegistry: makes the channels that mods send messages on.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptsVersion, Predicate<String> serverAcceptsVersion) {
        // Not registered, so duplicate names pass, unlike Forge.
        return new SimpleChannel(name, version, clientAcceptsVersion, serverAcceptsVersion);
    }
}
