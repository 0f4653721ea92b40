// Stand-in for Pixelmon's Starter: one configured starter species.
package com.pixelmonmod.pixelmon.config.starter;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.Species;

import java.util.List;

public class Starter {
    private final Species species;

    public Starter(String speciesName) {
        this.species = new Species(speciesName);
    }

    /** A new Pokemon of this species; the stand-in keeps no options. */
    public Pokemon createPokemon(List<String> options) {
        return new Pokemon(species);
    }
}
