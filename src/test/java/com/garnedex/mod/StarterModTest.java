/*
 * Runs the mod end to end: the example host loads ExampleMod and ClientEvents once, then before
 * each test StarterList is refilled, a fresh player becomes the sender and Pixelmon's
 * StarterScreen is opened, which the mod must swap for CustomStarterScreen. Tests click screen
 * points or send PacketChooseStarter, then check the captured standard output, the starter
 * recorded for the player and the current screen. Each draw call prints one line, so a frame is
 * checked by searching its text for texture names, positions and quoted labels.
 */
package com.garnedex.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnedex.mod.client.ClientEvents;
import com.garnedex.mod.client.gui.CustomStarterScreen;
import com.garnedex.mod.client.gui.TextureButton;
import com.garnedex.mod.network.ModPacketHandler;
import com.garnedex.mod.network.PacketChooseStarter;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.starter.StarterScreen;
import com.pixelmonmod.pixelmon.config.starter.Starter;
import com.pixelmonmod.pixelmon.config.starter.StarterList;

import example.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod, loaded as the example host loads it, through the stand-in game. */
class StarterModTest {
    private static final Minecraft MC = Minecraft.func_71410_x();
    private ServerPlayerEntity player;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // Runs once per class because the event bus keeps every registration, so loading again
        // would subscribe ClientEvents a second time.
        ExampleHost.loadMod(ExampleMod.class, ClientEvents.class);
    }

    @BeforeEach
    void openPixelmonStarterScreen() {
        // StarterList is static and shared by all tests, so without clearing it the list would
        // grow by five starters per test.
        StarterList.getStarters().clear();
        for (String species : new String[] { "Bulbasaur", "Charmander", "Squirtle", "Tepig", "Flabébé" }) {
            StarterList.getStarters().add(new Starter(species));
        }
        // The picked map keys on the player object, so a new player per test keeps an earlier
        // test's pick from counting as already made.
        player = new ServerPlayerEntity("Player");
        MC.serverPlayer = player;
        // Opening posts a GuiOpenEvent, which is where the mod's subscriber gets the chance to
        // replace this screen with its own.
        MC.func_147108_a(new StarterScreen());
    }

    /**
     * The finally block puts the real System.out back even when the action throws, so later tests
     * still print normally; naming UTF-8 keeps names such as Flabébé intact whatever the platform
     * default is.
     */
    private static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(bytes, true, "UTF-8"));
            action.run();
            return bytes.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }

    private static String render(int mouseX, int mouseY) {
        return output(() -> MC.currentScreen.func_230430_a_(new MatrixStack(), mouseX, mouseY, 0F));
    }

    private static void click(int x, int y, int times) {
        for (int i = 0; i < times; i++) MC.currentScreen.mouseClicked(x, y);
    }

    /**
     * Null when nothing was picked, otherwise the species name as StarterList recorded it.
     */
    private String picked() {
        Pokemon starter = StarterList.getPicked(player);
        return starter == null ? null : starter.getSpecies().getName();
    }

    private static String send(String species) {
        return output(() -> ModPacketHandler.INSTANCE.sendToServer(new PacketChooseStarter(species)));
    }

    private static int occurrences(String text, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so "axbx" split on "x" gives 3
        // pieces, hence 2 occurrences; Pattern.quote makes the dots in file names match literally.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void loadedModReplacesPixelmonStarterScreen() {
        assertInstanceOf(CustomStarterScreen.class, MC.currentScreen);
    }

    @Test
    void otherScreensAndClosingPassUnchanged() {
        Screen other = new Screen(new StringTextComponent("Other")) { };
        MC.func_147108_a(other);
        assertSame(other, MC.currentScreen);
        MC.func_147108_a(null);
        assertNull(MC.currentScreen);
    }

    @Test
    void tabAndArrowChangeTheDrawnStarter() {
        click(213, 170, 1); // Fire tab
        click(298, 85, 1); // next arrow
        // Cyndaquil is not in StarterList, so the species the screen shows per tab do not come
        // from that list.
        String frame = render(0, 0);
        assertTrue(frame.contains("text \"Cyndaquil\" at 213,140"), frame);
        assertTrue(frame.contains("pokemon/155_cyndaquil/all/base/none/sprite.png at 181,65"), frame);
        for (String part : new String[] { "background_fire.png", "gen_buttons_fire.png", "preview_fire_previous.png",
                "type_fire.png", "button_previous_fire.png", "button_next_fire.png", "\"Escolha seu Inicial!\"", "\"Água\"" }) {
            assertTrue(frame.contains(part), part);
        }
    }

    @Test
    void arrowsStopAtBothEndsAndTabGoesBackToFirst() {
        // Previous at the first starter must do nothing, and 12 next presses must stop on the last
        // Grass starter rather than wrap.
        click(128, 85, 1); // previous arrow at the first starter
        assertTrue(render(0, 0).contains("\"Bulbasaur\""));
        click(298, 85, 12);
        assertTrue(render(0, 0).contains("\"Sprigatito\""));
        // A tab press starts that tab at its first starter again.
        click(280, 166, 1); // Water tab
        assertTrue(render(0, 0).contains("\"Squirtle\""));
    }

    @Test
    void chooseGivesTheShownStarterAndClosesTheScreen() {
        click(213, 170, 1);
        // Four next presses on the Fire tab reach Tepig; Choose must send it, log it, record it
        // and close the screen.
        click(298, 85, 4);
        String printed = output(() -> click(213, 207, 1)); // Choose
        assertTrue(printed.contains("[GarneDex] Recebido pacote escolhendo inicial: Tepig do jogador: Player"), printed);
        assertEquals("Tepig", picked());
        assertNull(MC.currentScreen);
    }

    @Test
    void packetPicksTheNamedStarterAndClosesThePlayersScreen() {
        send("Tepig");
        assertEquals("Tepig", picked());
        assertNull(MC.currentScreen);
    }

    @Test
    void speciesMatchesIgnoringCaseAndAMissingOneGivesNothing() {
        // An unknown name logs an error, picks nothing and leaves the screen open; case
        // differences still resolve to the configured spelling.
        String printed = send("pikachu");
        assertTrue(printed.contains("[GarneDex] Erro: Nao foi possivel encontrar o index do Pokemon: pikachu"), printed);
        assertNull(picked());
        assertInstanceOf(CustomStarterScreen.class, MC.currentScreen);
        send("sQUIRTLE");
        assertEquals("Squirtle", picked());
    }

    @Test
    void speciesNameSurvivesEncodeAndDecode() {
        send("Flabébé");
        assertEquals("Flabébé", picked());
    }

    @Test
    void packetWithoutSenderPicksNothing() {
        MC.serverPlayer = null;
        assertTrue(send("Tepig").contains("[GarneDex] Erro: Sender do pacote e nulo!"));
        assertNull(picked());
        assertInstanceOf(CustomStarterScreen.class, MC.currentScreen);
    }

    @Test
    void refusedPickLeavesThePlayersScreenOpen() {
        // Picking Bulbasaur directly first makes the packet's pick fail, since StarterList refuses
        // a player who already has a starter; the screen must then stay open.
        StarterList.pick(player, 0, new boolean[0]);
        assertTrue(send("Tepig").contains("-> Resultado: false"));
        assertEquals("Bulbasaur", picked());
        assertInstanceOf(CustomStarterScreen.class, MC.currentScreen);
    }

    @Test
    void escapeLeavesTheStarterScreenOpen() {
        MC.currentScreen.keyPressed(256);
        assertInstanceOf(CustomStarterScreen.class, MC.currentScreen);
    }

    @Test
    void textureButtonDrawsItsTextureOrItsHoverTextureWhileHovered() {
        assertTrue(render(0, 0).contains("button_next_grass.png at 288,75"));
        String hovered = render(298, 85);
        assertTrue(hovered.contains("button_next_hover_grass.png at 288,75"), hovered);
        assertFalse(hovered.contains("button_next_grass.png"), hovered);
    }

    @Test
    void buttonWithoutTextureDrawsOnlyItsHoverTextureAndAHiddenOneNothing() {
        // Unhovered, the tab button draws nothing; hovered, it adds a second draw of the same
        // hover texture.
        String fireTab = "gen_buttons_hover.png at 186,156"; // also drawn once by the screen itself
        assertEquals(1, occurrences(render(0, 0), fireTab));
        assertEquals(2, occurrences(render(213, 170), fireTab));
        ResourceLocation texture = new ResourceLocation("garnedex", "button.png");
        TextureButton hidden = new TextureButton(0, 0, 10, 10, texture, texture, button -> { });
        // A button whose visible flag is false must print nothing, even with the mouse inside it.
        hidden.field_230694_p_ = false;
        assertEquals("", output(() -> hidden.func_230430_a_(new MatrixStack(), 5, 5, 0F)));
    }

    @Test
    void chooseButtonStaysOnItsFirstFrameUntilHoveredThenStepsByWholeFrames() throws InterruptedException {
        Pattern chooseV = Pattern.compile("button_choose.png at 181,186 65x42 from 0.0,(\\d+)\\.0 307x214");
        Matcher idle = chooseV.matcher(render(0, 0));
        assertTrue(idle.find());
        assertEquals(44, Integer.parseInt(idle.group(1)));
        Matcher first = chooseV.matcher(render(213, 207));
        Thread.sleep(60);
        Matcher second = chooseV.matcher(render(213, 207));
        assertTrue(first.find() && second.find());
        int v1 = Integer.parseInt(first.group(1));
        int v2 = Integer.parseInt(second.group(1));
        // Hovered offsets must be 44 plus a whole multiple of 302, change between the two frames,
        // and stay within 31 steps.
        assertEquals(0, (v1 - 44) % 302);
        assertEquals(0, (v2 - 44) % 302);
        assertTrue(v1 != v2 && v2 <= 44 + 31 * 302, v1 + " then " + v2);
    }
}
