/*
 * Carries a chosen species name from the client and turns it into a starter pick on the server.
 * The handler compares the name, ignoring case, with the species of each configured starter. It
 * then passes the matching position to the starter list's pick with an all-false options array,
 * and closes the menu when the pick succeeds. Every failure is only printed to standard output.
 */
package com.garnedex.mod.network;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.config.starter.Starter;
import com.pixelmonmod.pixelmon.config.starter.StarterList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketChooseStarter {
    private final String speciesName;

    public PacketChooseStarter(String speciesName) {
        this.speciesName = speciesName;
    }

    public static void encode(PacketChooseStarter msg, PacketBuffer buf) {
        buf.func_180714_a(msg.speciesName);
    }

    public static PacketChooseStarter decode(PacketBuffer buf) {
        // Reading stops at 32767 characters, so encode and decode must use the same string format.
        return new PacketChooseStarter(buf.func_150789_c(32767));
    }

    public static void handle(PacketChooseStarter msg, Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the main thread, so the lookup and the pick are queued onto it.
        // This method returns before that work runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) {
                System.out.println("[GarneDex] Recebido pacote escolhendo inicial: " + msg.speciesName + " do jogador: " + player.func_200200_C_().getString());

                try {
                    List<Starter> starters = StarterList.getStarters();
                    int index = -1;
                    
                    // A throwaway Pokémon is built for each starter only to read its species. The
                    // first match wins, so with starters [A, B, B] and "b" the index is 1.
                    for (int i = 0; i < starters.size(); i++) {
                        Starter s = starters.get(i);
                        Pokemon p = s.createPokemon(new ArrayList<>());
                        if (p != null && p.getSpecies().getName().equalsIgnoreCase(msg.speciesName)) {
                            index = i;
                            break;
                        }
                    }

                    if (index != -1) {
                        // One false flag per configured option, or an empty array when the options
                        // list is null.
                        int optionsCount = StarterList.getOptions() != null ? StarterList.getOptions().size() : 0;
                        boolean[] options = new boolean[optionsCount];
                        boolean success = StarterList.pick(player, index, options);
                        System.out.println("[GarneDex] Escolha processada pelo Pixelmon para " + player.func_200200_C_().getString() + " -> Resultado: " + success);
                        
                        if (success) {
                            // Fecha o menu se a escolha foi bem sucedida
                            player.func_71053_j();
                        }
                    } else {
                        System.out.println("[GarneDex] Erro: Nao foi possivel encontrar o index do Pokemon: " + msg.speciesName + " na StarterList!");
                    }
                } catch (Exception e) {
                    System.out.println("[GarneDex] Excecao ao processar escolha de inicial para: " + player.func_200200_C_().getString());
                    e.printStackTrace();
                }
            } else {
                System.out.println("[GarneDex] Erro: Sender do pacote e nulo!");
            }
        });
        // The packet is marked handled at once, even though the queued work has not yet run.
        ctx.get().setPacketHandled(true);
    }
}
