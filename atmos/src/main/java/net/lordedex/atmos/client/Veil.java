package net.lordedex.atmos.client;

import net.lordedex.atmos.PolisAtmos;
import net.lordedex.atmos.registry.AtmosEffects;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/** Shows the LAYER effect as a dark veil over the screen, darker with each amplifier. */
public final class Veil {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(PolisAtmos.MOD_ID, "veil");
    /** Opacity of the veil at amplifier 0, what each amplifier adds, and the most it reaches (of 255). */
    private static final int BASE_ALPHA = 0x50;
    private static final int ALPHA_PER_AMPLIFIER = 0x20;
    private static final int MAX_ALPHA = 0xD0;
    private static final int DARK = 0x101010;

    private Veil() {}

    public static void register(RegisterGuiLayersEvent event) {
        // Registered above every other layer, so the veil also darkens the rest of the HUD.
        event.registerAboveAll(ID, Veil::render);
    }

    private static void render(GuiGraphics graphics, DeltaTracker delta) {
        Player player = Minecraft.getInstance().player;
        // Without a player or the effect, nothing is drawn.
        MobEffectInstance layer = player == null ? null : player.getEffect(AtmosEffects.LAYER);
        if (layer == null) {
            return;
        }
        // Example: amplifier 0 gives 0x50 and amplifier 3 gives 0x50 + 0x60 = 0xB0. From amplifier
        // 4 on, the cap of 0xD0 holds.
        int alpha = Math.min(MAX_ALPHA, BASE_ALPHA + ALPHA_PER_AMPLIFIER * layer.getAmplifier());
        // Alpha goes into the top byte of the ARGB colour, over a near-black RGB.
        graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), alpha << 24 | DARK);
    }
}
