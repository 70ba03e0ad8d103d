// Stand-in for Minecraft's Entity: a position in a level, what it rides and whether it stands on ground.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    /** Ticks this entity has lived. */
    public int tickCount;
    private double x;
    private double y;
    private double z;
    private boolean onGround;
    private Entity vehicle;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void tick() {
        tickCount++;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean startRiding(Entity vehicle) {
        // Always succeeds and leaves the vehicle's passengers as they were; the game can refuse a
        // ride.
        this.vehicle = vehicle;
        return true;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    /** The game takes the entity out of its level; nothing here asks after it. */
    public void discard() {
    }
}
