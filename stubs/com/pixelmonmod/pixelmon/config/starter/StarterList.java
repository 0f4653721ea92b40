// Stand-in for Pixelmon's StarterList: the starters and options that the host configures, and the
// starter each player has picked.
package com.pixelmonmod.pixelmon.config.starter;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;

public class StarterList {
    private static final List<Starter> starters = new ArrayList<>();
    private static final List<String> options = new ArrayList<>();
    private static final Map<ServerPlayerEntity, Pokemon> picked = new HashMap<>();

    /** The configured starters, in order; the host fills this list. */
    public static List<Starter> getStarters() {
        return starters;
    }

    public static List<String> getOptions() {
        return options;
    }

    /** Gives the player the starter at index, unless it is outside the list or the player has one already. */
    public static boolean pick(ServerPlayerEntity player, int index, boolean[] chosenOptions) {
        if (index < 0 || index >= starters.size() || picked.containsKey(player)) return false;
        picked.put(player, starters.get(index).createPokemon(new ArrayList<>()));
        return true;
    }

    /** The Pokemon the player picked, or null. */
    public static Pokemon getPicked(ServerPlayerEntity player) {
        return picked.get(player);
    }
}
