package net.lordedex.atmos.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ViewportEvent;

/** Where the player may not survey, the fog closes in and turns grey. */
public final class Fog {

    /**
     * The most the fog may reach while surveying is closed; a fog already nearer is kept.
     */
    public static final float CLOSED_FAR_PLANE = 24.0F;
    /**
     * The same value on all three channels gives a neutral grey.
     */
    private static final float GREY = 0.55F;

    private Fog() {}

    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (closed()) {
            // A near plane of 0 makes the fog start at the camera.
            event.setNearPlaneDistance(0.0F);
            event.setFarPlaneDistance(Math.min(event.getFarPlaneDistance(), CLOSED_FAR_PLANE));
            // The fog's new planes are used only when the event is cancelled.
            event.setCanceled(true);
        }
    }

    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        if (closed()) {
            event.setRed(GREY);
            event.setGreen(GREY);
            event.setBlue(GREY);
        }
    }

    private static boolean closed() {
        Player player = Minecraft.getInstance().player;
        // With no player there is nothing to fog.
        return player != null && !AtmosClient.maySurvey(player);
    }
}
