// Stand-in for Pixelmon's Pokemon: its species.
package com.pixelmonmod.pixelmon.api.pokemon;

public class Pokemon {
    private final Species species;

    public Pokemon(Species species) {
        this.species = species;
    }

    public Species getSpecies() {
        return species;
    }
}
