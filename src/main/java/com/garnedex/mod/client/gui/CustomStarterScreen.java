/*
 * Starter-picker screen that lets the player browse nine grass, nine fire and nine water starters
 * using tabs and arrow buttons, then confirm one. The selection lives in two fields, selectedType
 * and selectedIndex. The button callbacks change them, and every getter and the render method read
 * them, so the name, sprite, backdrop and arrow textures all follow the selection. Layout is
 * computed from the screen centre, both in the setup method and again in every frame. Confirming
 * sends the chosen name on this mod's channel, then looks up that species in Pixelmon's starter
 * list and sends its index through Pixelmon.network before the screen's closing call.
 */
package com.garnedex.mod.client.gui;

import com.garnedex.mod.network.ModPacketHandler;
import com.garnedex.mod.network.PacketChooseStarter;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.comm.packetHandlers.ChooseStarterPacket;
import com.pixelmonmod.pixelmon.config.starter.Starter;
import com.pixelmonmod.pixelmon.config.starter.StarterList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class CustomStarterScreen extends Screen {

    // Backgrounds
    private static final ResourceLocation BG_DEFAULT = new ResourceLocation("pixelmon", "textures/gui/starter/background.png");
    private static final ResourceLocation BG_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/background_grass.png");
    private static final ResourceLocation BG_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/background_fire.png");
    private static final ResourceLocation BG_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/background_water.png");
    private static final ResourceLocation TITLE_BAR_TEX = new ResourceLocation("pixelmon", "textures/gui/starter/title_bar.png");

    // Elements
    private static final ResourceLocation TYPE_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/type_grass.png");
    private static final ResourceLocation TYPE_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/type_fire.png");
    private static final ResourceLocation TYPE_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/type_water.png");

    private static final ResourceLocation TAB_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/gen_buttons_grass.png");
    private static final ResourceLocation TAB_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/gen_buttons_fire.png");
    private static final ResourceLocation TAB_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/gen_buttons_water.png");
    private static final ResourceLocation TAB_HOVER = new ResourceLocation("pixelmon", "textures/gui/starter/gen_buttons_hover.png");

    private static final ResourceLocation PREVIEW_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/preview_grass_previous.png");
    private static final ResourceLocation PREVIEW_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/preview_fire_previous.png");
    private static final ResourceLocation PREVIEW_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/preview_water_previous.png");

    // Buttons
    private static final ResourceLocation NEXT_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_grass.png");
    private static final ResourceLocation NEXT_HOVER_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_hover_grass.png");
    private static final ResourceLocation PREV_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_grass.png");
    private static final ResourceLocation PREV_HOVER_GRASS = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_hover_grass.png");

    private static final ResourceLocation NEXT_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_fire.png");
    private static final ResourceLocation NEXT_HOVER_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_hover_fire.png");
    private static final ResourceLocation PREV_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_fire.png");
    private static final ResourceLocation PREV_HOVER_FIRE = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_hover_fire.png");

    private static final ResourceLocation NEXT_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_water.png");
    private static final ResourceLocation NEXT_HOVER_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/button_next_hover_water.png");
    private static final ResourceLocation PREV_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_water.png");
    private static final ResourceLocation PREV_HOVER_WATER = new ResourceLocation("pixelmon", "textures/gui/starter/button_previous_hover_water.png");

    private static final ResourceLocation BTN_CHOOSE = new ResourceLocation("pixelmon", "textures/gui/starter/button_choose.png");

    /**
     * All three arrays have nine entries, so an index valid for one type is valid for all of them.
     * Names must match the cases in getSpriteLocation, and must match Pixelmon species names
     * ignoring case, for the confirm lookup to find an index.
     */
    private static final String[] GRASS_STARTERS = { "Bulbasaur", "Chikorita", "Treecko", "Turtwig", "Snivy", "Chespin", "Rowlet", "Grookey", "Sprigatito" };
    private static final String[] FIRE_STARTERS  = { "Charmander", "Cyndaquil", "Torchic", "Chimchar", "Tepig", "Fennekin", "Litten", "Scorbunny", "Fuecoco" };
    private static final String[] WATER_STARTERS = { "Squirtle", "Totodile", "Mudkip", "Piplup", "Oshawott", "Froakie", "Popplio", "Sobble", "Quaxly" };

    /**
     * Only the three tab callbacks assign this, and only to "GRASS", "FIRE" or "WATER". The
     * getters treat any value other than the first two as water.
     */
    private String selectedType = "GRASS";
    /**
     * Index into the current type's array. The arrow callbacks keep it within
     * 0..getMaxStarters()-1 by refusing to step past either end rather than wrapping, and every
     * tab click resets it to 0.
     */
    private int selectedIndex = 0;
    /**
     * The arrow buttons are kept in fields so that render can find, remove and replace them on
     * every frame.
     */
    private TextureButton prevButton;
    private TextureButton nextButton;
    private TextureButton confirmButton;

    public CustomStarterScreen() {
        super(new StringTextComponent("Escolha seu Inicial"));
    }

    /**
     * Picks the array by selectedType and indexes it; with "FIRE" and index 2 it returns
     * "Torchic".
     */
    private String getCurrentStarterName() {
        if (selectedType.equals("GRASS")) return GRASS_STARTERS[selectedIndex];
        if (selectedType.equals("FIRE")) return FIRE_STARTERS[selectedIndex];
        return WATER_STARTERS[selectedIndex];
    }

    /**
     * Same three-way choice as getCurrentStarterName, giving the bound that the next arrow checks
     * against; every branch currently yields 9.
     */
    private int getMaxStarters() {
        if (selectedType.equals("GRASS")) return GRASS_STARTERS.length;
        if (selectedType.equals("FIRE")) return FIRE_STARTERS.length;
        return WATER_STARTERS.length;
    }

    /**
     * Builds the sprite path from a fixed name-to-folder table. For example, "Torchic" gives
     * textures/pokemon/255_torchic/all/base/none/sprite.png in the pixelmon namespace. A name
     * missing from the switch keeps the Bulbasaur folder rather than failing.
     */
    private ResourceLocation getSpriteLocation() {
        String name = getCurrentStarterName();
        String folderName = "001_bulbasaur"; // Default fallback
        
        // Folder names of the sprite textures, by species name
        switch(name) {
            // Grass
            case "Bulbasaur": folderName = "001_bulbasaur"; break;
            case "Chikorita": folderName = "152_chikorita"; break;
            case "Treecko": folderName = "252_treecko"; break;
            case "Turtwig": folderName = "387_turtwig"; break;
            case "Snivy": folderName = "495_snivy"; break;
            case "Chespin": folderName = "650_chespin"; break;
            case "Rowlet": folderName = "722_rowlet"; break;
            case "Grookey": folderName = "810_grookey"; break;
            case "Sprigatito": folderName = "906_sprigatito"; break;
            // Fire
            case "Charmander": folderName = "004_charmander"; break;
            case "Cyndaquil": folderName = "155_cyndaquil"; break;
            case "Torchic": folderName = "255_torchic"; break;
            case "Chimchar": folderName = "390_chimchar"; break;
            case "Tepig": folderName = "498_tepig"; break;
            case "Fennekin": folderName = "653_fennekin"; break;
            case "Litten": folderName = "725_litten"; break;
            case "Scorbunny": folderName = "813_scorbunny"; break;
            case "Fuecoco": folderName = "909_fuecoco"; break;
            // Water
            case "Squirtle": folderName = "007_squirtle"; break;
            case "Totodile": folderName = "158_totodile"; break;
            case "Mudkip": folderName = "258_mudkip"; break;
            case "Piplup": folderName = "393_piplup"; break;
            case "Oshawott": folderName = "501_oshawott"; break;
            case "Froakie": folderName = "656_froakie"; break;
            case "Popplio": folderName = "728_popplio"; break;
            case "Sobble": folderName = "816_sobble"; break;
            case "Quaxly": folderName = "912_quaxly"; break;
        }

        return new ResourceLocation("pixelmon", "textures/pokemon/" + folderName + "/all/base/none/sprite.png");
    }

    @Override
    protected void func_231160_c_() {
        int centerX = this.field_230708_k_ / 2;
        int centerY = this.field_230709_l_ / 2;

        // Clearing the button list first stops a repeat run of this setup method from stacking a
        // second set of buttons.
        this.field_230710_m_.clear(); 

        // Tabs (Buttons): Bottom of the box, spaced directly side-by-side
        this.func_230480_a_(new TextureButton(centerX - 95, centerY + 36, 55, 20, null, TAB_HOVER, 0, 0, 168, 49, 168, 49, (button) -> {
            // Switching type restarts at the first starter of the new array, so the index can
            // never point past that array's end.
            this.selectedType = "GRASS";
            this.selectedIndex = 0;
        }));
        // Tab buttons have no normal texture, so TextureButton draws them only while hovered,
        // using TAB_HOVER; render paints the resting and selected tab faces itself. With width 55,
        // the offsets -95, -27 and +40 leave gaps of 13 and 12 pixels between the tabs.
        this.func_230480_a_(new TextureButton(centerX - 27, centerY + 36, 55, 20, null, TAB_HOVER, 0, 0, 168, 49, 168, 49, (button) -> {
            this.selectedType = "FIRE";
            this.selectedIndex = 0;
        }));
        this.func_230480_a_(new TextureButton(centerX + 40, centerY + 36, 55, 20, null, TAB_HOVER, 0, 0, 168, 49, 168, 49, (button) -> {
            this.selectedType = "WATER";
            this.selectedIndex = 0;
        }));

        // Botão Sprite (Anterior): à esquerda do pedestal
        this.prevButton = this.func_230480_a_(new TextureButton(centerX - 95, centerY - 45, 20, 20, getPrevNormalTex(), getPrevHoverTex(), 0, 0, 55, 141, 55, 141, (button) -> {
            if (selectedIndex > 0) selectedIndex--;
        }));

        // Confirm Button: Centro inferior, animado só com o mouse em cima
        this.confirmButton = this.func_230480_a_(new TextureButton(centerX - 32, centerY + 66, 65, 42, BTN_CHOOSE, null, 0, 44, 307, 214, 307, 9664, (button) -> {
            String selectedName = this.getCurrentStarterName();
            
            // Envia nosso pacote customizado para o servidor
            try {
                // Any exception from this send is swallowed, so the Pixelmon send below still
                // runs.
                ModPacketHandler.INSTANCE.sendToServer(new PacketChooseStarter(selectedName));
            } catch (Exception e) {}

            // Envia o pacote da Pixelmon com o índice do starter escolhido
            try {
                // Pixelmon identifies a starter by its position in StarterList, so each entry is
                // turned into a Pokemon only to compare its species name with the chosen name,
                // ignoring case. index stays -1 when the list is null or no species matches. For
                // example, choosing "Quaxly" from a list that lacks it sends no Pixelmon packet.
                List<Starter> starters = StarterList.getStarters();
                int index = -1;
                if (starters != null) {
                    for (int i = 0; i < starters.size(); i++) {
                        Starter s = starters.get(i);
                        Pokemon p = s.createPokemon(new ArrayList<>());
                        // Compara o nome da espécie do starter com o nome selecionado
                        if (p != null && p.getSpecies().getName().equalsIgnoreCase(selectedName)) {
                            index = i;
                            break;
                        }
                    }
                }
                
                // Enviando o índice encontrado
                if (index != -1) {
                    // The option array has one slot per StarterList option, all left false, or
                    // length 0 when the options list is null.
                    int optionsCount = StarterList.getOptions() != null ? StarterList.getOptions().size() : 0;
                    boolean[] options = new boolean[optionsCount];
                    Pixelmon.network.sendToServer(new ChooseStarterPacket(index, options));
                }
            } catch (Exception e) { e.printStackTrace(); }

            // This call is reached after both sends whether or not either one threw an Exception,
            // because each try block catches it.
            this.func_231175_as__();
        }).setAnimated(32, 302).setAnimatedOnlyOnHover(true));

        // Botão Sprite (Próximo): à direita do pedestal
        this.nextButton = this.func_230480_a_(new TextureButton(centerX + 75, centerY - 45, 20, 20, getNextNormalTex(), getNextHoverTex(), 0, 0, 55, 141, 55, 141, (button) -> {
            if (selectedIndex < getMaxStarters() - 1) selectedIndex++;
        }));
    }

    /**
     * All four arrow-texture getters share the same fall-through: any value other than "GRASS" or
     * "FIRE" yields the water variant.
     */
    private ResourceLocation getPrevNormalTex() {
        if (selectedType.equals("GRASS")) return PREV_GRASS;
        if (selectedType.equals("FIRE")) return PREV_FIRE;
        return PREV_WATER;
    }

    private ResourceLocation getPrevHoverTex() {
        if (selectedType.equals("GRASS")) return PREV_HOVER_GRASS;
        if (selectedType.equals("FIRE")) return PREV_HOVER_FIRE;
        return PREV_HOVER_WATER;
    }

    private ResourceLocation getNextNormalTex() {
        if (selectedType.equals("GRASS")) return NEXT_GRASS;
        if (selectedType.equals("FIRE")) return NEXT_FIRE;
        return NEXT_WATER;
    }

    private ResourceLocation getNextHoverTex() {
        if (selectedType.equals("GRASS")) return NEXT_HOVER_GRASS;
        if (selectedType.equals("FIRE")) return NEXT_HOVER_FIRE;
        return NEXT_HOVER_WATER;
    }

    /**
     * Draws in layers: backdrop, title bar, tab faces, pedestal, type icon and sprite, then the
     * widgets through the superclass call, and text last so the labels sit above the buttons. Each
     * blit passes the screen position and size, then the source offset, the source region and the
     * full texture size, in the same order TextureButton uses.
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        int centerX = this.field_230708_k_ / 2;
        int centerY = this.field_230709_l_ / 2;

        // BG_DEFAULT survives only when selectedType is none of the three names; in that case the
        // icon and pedestal stay on their grass defaults.
        ResourceLocation currentBg = BG_DEFAULT;
        ResourceLocation currentTypeIcon = TYPE_GRASS;
        ResourceLocation currentPreviewPedestal = PREVIEW_GRASS;

        if (selectedType.equals("GRASS")) {
            currentBg = BG_GRASS;
            currentTypeIcon = TYPE_GRASS;
            currentPreviewPedestal = PREVIEW_GRASS;
        } else if (selectedType.equals("FIRE")) {
            currentBg = BG_FIRE;
            currentTypeIcon = TYPE_FIRE;
            currentPreviewPedestal = PREVIEW_FIRE;
        } else if (selectedType.equals("WATER")) {
            currentBg = BG_WATER;
            currentTypeIcon = TYPE_WATER;
            currentPreviewPedestal = PREVIEW_WATER;
        }

        // Resets the tint to opaque white so each texture draws in its own colours.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Background base (260x220)
        this.field_230706_i_.func_110434_K().func_110577_a(currentBg);
        // The 520x440 source is drawn into a 260x220 box at half scale, spanning centerX-130..+130
        // and centerY-120..+100.
        func_238466_a_(matrixStack, centerX - 130, centerY - 120, 260, 220, 0f, 0f, 520, 440, 520, 440);

        // Title Bar
        this.field_230706_i_.func_110434_K().func_110577_a(TITLE_BAR_TEX);
        func_238466_a_(matrixStack, centerX - 100, centerY - 110, 200, 30, 0f, 0f, 200, 30, 200, 30);

        // Blending is enabled so that transparent pixels in the tab and pedestal textures show the
        // backdrop beneath them.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Draw Tabs Backgrounds (tamanho 55x20): a aba selecionada usa a textura do tipo
        if (selectedType.equals("GRASS")) {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_GRASS);
            // The selected tab uses the top 180x49 of a 180x533 type texture, squeezed into 55x20.
            // The other tabs draw the whole 168x49 TAB_HOVER image, the same image their buttons
            // show on hover.
            func_238466_a_(matrixStack, centerX - 95, centerY + 36, 55, 20, 0f, 0f, 180, 49, 180, 533);
        } else {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_HOVER);
            func_238466_a_(matrixStack, centerX - 95, centerY + 36, 55, 20, 0f, 0f, 168, 49, 168, 49);
        }

        if (selectedType.equals("FIRE")) {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_FIRE);
            func_238466_a_(matrixStack, centerX - 27, centerY + 36, 55, 20, 0f, 0f, 180, 49, 180, 533);
        } else {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_HOVER);
            func_238466_a_(matrixStack, centerX - 27, centerY + 36, 55, 20, 0f, 0f, 168, 49, 168, 49);
        }

        if (selectedType.equals("WATER")) {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_WATER);
            func_238466_a_(matrixStack, centerX + 40, centerY + 36, 55, 20, 0f, 0f, 180, 49, 180, 533);
        } else {
            this.field_230706_i_.func_110434_K().func_110577_a(TAB_HOVER);
            func_238466_a_(matrixStack, centerX + 40, centerY + 36, 55, 20, 0f, 0f, 168, 49, 168, 49);
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Draw Type-specific Pedestal
        this.field_230706_i_.func_110434_K().func_110577_a(currentPreviewPedestal);
        // The pedestal is drawn at about half scale (194x179 into 90x83) across centerX-45..+45.
        // The icon below sits at x+25..+45, flush with the pedestal's right edge, and at
        // y-38..-18.
        func_238466_a_(matrixStack, centerX - 45, centerY - 65, 90, 83, 0f, 0f, 194, 179, 194, 179);

        // Ícone do Tipo posicionado no canto superior direito do pedestal
        this.field_230706_i_.func_110434_K().func_110577_a(currentTypeIcon);
        func_238466_a_(matrixStack, centerX + 25, centerY - 38, 20, 20, 0f, 0f, 20, 20, 20, 20);

        // Sprite of the selected starter
        this.field_230706_i_.func_110434_K().func_110577_a(getSpriteLocation());
        // The 64x64 sprite is centred horizontally at centerX-32 and drawn after the pedestal so
        // it sits on top.
        func_238466_a_(matrixStack, centerX - 32, centerY - 55, 64, 64, 0f, 0f, 64, 64, 64, 64);

        {
            // Recriamos os botões direcionais (Anterior e Próximo) a cada frame, com as texturas do tipo atual
            if (prevButton != null && nextButton != null) {
               // TextureButton textures are final, so a tab change can only reach the arrows by
               // replacing them. The old pair is removed from both widget lists before the new
               // pair is added, so copies do not pile up frame after frame. The new buttons keep
               // the same positions and callbacks as in setup.
               this.field_230710_m_.remove(prevButton);
               this.field_230710_m_.remove(nextButton);
               this.field_230705_e_.remove(prevButton);
               this.field_230705_e_.remove(nextButton);
               prevButton = new TextureButton(centerX - 95, centerY - 45, 20, 20, getPrevNormalTex(), getPrevHoverTex(), 0, 0, 55, 141, 55, 141, (button) -> {
                   if (selectedIndex > 0) selectedIndex--;
               });
               nextButton = new TextureButton(centerX + 75, centerY - 45, 20, 20, getNextNormalTex(), getNextHoverTex(), 0, 0, 55, 141, 55, 141, (button) -> {
                   if (selectedIndex < getMaxStarters() - 1) selectedIndex++;
               });
               this.func_230480_a_(prevButton);
               this.func_230480_a_(nextButton);
            }

            // The superclass render draws the registered buttons, including the freshly rebuilt
            // arrows, over the layers painted above.
            super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
            // Título "Escolha seu Inicial!"
            func_238471_a_(matrixStack, this.field_230712_o_, "Escolha seu Inicial!", centerX, centerY - 100, 0xFFFFFF);

            // Nome do Pokémon
            func_238471_a_(matrixStack, this.field_230712_o_, getCurrentStarterName(), centerX, centerY + 20, 0xFFFF00);

            // Tab Labels
            func_238471_a_(matrixStack, this.field_230712_o_, "Grama", centerX - 67, centerY + 42, 0xFFFFFF);
            // Label x positions are the tab centres: -95 + 55/2 = -67.5 and 40 + 55/2 = 67.5,
            // rounded to ±67, while the middle tab, spanning -27..28, is centred at about 0.
            func_238471_a_(matrixStack, this.field_230712_o_, "Fogo", centerX, centerY + 42, 0xFFFFFF);
            func_238471_a_(matrixStack, this.field_230712_o_, "Água", centerX + 67, centerY + 42, 0xFFFFFF);
        }
    }

    @Override
    public boolean func_231178_ax__() {
        return false;
    }
}
