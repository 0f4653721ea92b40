// The example host: does the game's and Forge's part for the mod. It configures Pixelmon's starters,
// loads the mod as Forge does, opens Pixelmon's starter screen and drives the current screen from
// commands typed on standard input.
package example;

import com.garnedex.mod.ExampleMod;
import com.garnedex.mod.client.ClientEvents;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.starter.StarterScreen;
import com.pixelmonmod.pixelmon.config.starter.Starter;
import com.pixelmonmod.pixelmon.config.starter.StarterList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ExampleHost {
    private static final String USAGE = "usage: click X Y | key CODE (256 is Escape) | render X Y";

    public static void main(String[] args) throws Exception {
        for (String species : args) StarterList.getStarters().add(new Starter(species));
        loadMod(ExampleMod.class, ClientEvents.class);
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.serverPlayer = new ServerPlayerEntity("Player");
        minecraft.func_147108_a(new StarterScreen());
        report(minecraft);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(minecraft.currentScreen, line.trim().split("\\s+"));
            } catch (IllegalArgumentException e) {
                System.out.println(USAGE);
            }
            report(minecraft);
        }
    }

    /**
     * Loads a mod as Forge does on the client: constructs its @Mod class, then registers on the game's
     * event bus each subscriber class whose modid is that mod's id and whose sides include the client.
     */
    public static void loadMod(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null && annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
    }

    private static void run(Screen screen, String[] command) {
        if (command[0].equals("click") && command.length == 3) {
            if (screen != null) screen.mouseClicked(Integer.parseInt(command[1]), Integer.parseInt(command[2]));
        } else if (command[0].equals("key") && command.length == 2) {
            if (screen != null) screen.keyPressed(Integer.parseInt(command[1]));
        } else if (command[0].equals("render") && command.length == 3) {
            if (screen != null) screen.func_230430_a_(new MatrixStack(), Integer.parseInt(command[1]), Integer.parseInt(command[2]), 0F);
        } else {
            throw new IllegalArgumentException(USAGE);
        }
    }

    private static void report(Minecraft minecraft) {
        Pokemon starter = StarterList.getPicked(minecraft.serverPlayer);
        System.out.println("screen: " + (minecraft.currentScreen == null ? "none" : minecraft.currentScreen.getClass().getSimpleName())
                + ", starter: " + (starter == null ? "none" : starter.getSpecies().getName()));
    }
}
