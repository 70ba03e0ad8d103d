/*
 * Each listed class is turned into a plain melee item by Mixin handlers placed at the head of its
 * item methods. Each handler either cancels the call or sets a fixed return value through its
 * callback, so the target method returns before its own body runs. @Pseudo lets the list name
 * classes that the compiler never sees, and remap = false matches each method name and descriptor
 * exactly as written. The handlers share no state and rely on no call order, so one hook can be
 * dropped or changed without touching the rest.
 */
package net.lordedex.perf.mixin.relics;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.lordedex.perf.Relic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Strips the active and passive powers of the Simply Swords and Simply More unique weapons.
 *
 * Use, ability, on-hit, on-swing, carried-tick, socketing and revive hooks are cancelled at HEAD,
 * leaving a plain melee weapon, and the tooltip is replaced with a single lore line.
 */
@Pseudo
@Mixin(targets = {
        "net.sweenus.simplyswords.item.UniqueWeaponItem",
        "net.sweenus.simplyswords.item.UniqueSwordItem",
        "net.sweenus.simplyswords.item.custom.ArcanethystSwordItem",
        "net.sweenus.simplyswords.item.custom.BloodwakeSwordItem",
        "net.sweenus.simplyswords.item.custom.BrambleSwordItem",
        "net.sweenus.simplyswords.item.custom.BrimstoneClaymoreItem",
        "net.sweenus.simplyswords.item.custom.CaelestisSwordItem",
        "net.sweenus.simplyswords.item.custom.ChompolotlSwordItem",
        "net.sweenus.simplyswords.item.custom.DawnquiverSwordItem",
        "net.sweenus.simplyswords.item.custom.DevourerClaymoreItem",
        "net.sweenus.simplyswords.item.custom.DormantRelicSwordItem",
        "net.sweenus.simplyswords.item.custom.DreadtideSwordItem",
        "net.sweenus.simplyswords.item.custom.DreadwhisperSwordItem",
        "net.sweenus.simplyswords.item.custom.EmberIreSwordItem",
        "net.sweenus.simplyswords.item.custom.EmberlashSwordItem",
        "net.sweenus.simplyswords.item.custom.EnigmaSwordItem",
        "net.sweenus.simplyswords.item.custom.FlamewindSwordItem",
        "net.sweenus.simplyswords.item.custom.FrostfallSwordItem",
        "net.sweenus.simplyswords.item.custom.GloampiercerSwordItem",
        "net.sweenus.simplyswords.item.custom.HarbingerSwordItem",
        "net.sweenus.simplyswords.item.custom.HearthflameSwordItem",
        "net.sweenus.simplyswords.item.custom.HiveheartSwordItem",
        "net.sweenus.simplyswords.item.custom.IcewhisperSwordItem",
        "net.sweenus.simplyswords.item.custom.IonboundStormscaleSwordItem",
        "net.sweenus.simplyswords.item.custom.LichbladeSwordItem",
        "net.sweenus.simplyswords.item.custom.LivyatanSwordItem",
        "net.sweenus.simplyswords.item.custom.MagibladeSwordItem",
        "net.sweenus.simplyswords.item.custom.MagiscytheSwordItem",
        "net.sweenus.simplyswords.item.custom.MagispearSwordItem",
        "net.sweenus.simplyswords.item.custom.MoltenEdgeSwordItem",
        "net.sweenus.simplyswords.item.custom.PlagueSwordItem",
        "net.sweenus.simplyswords.item.custom.RibboncleaverSwordItem",
        "net.sweenus.simplyswords.item.custom.RiftmaneSwordItem",
        "net.sweenus.simplyswords.item.custom.RighteousRelicSwordItem",
        "net.sweenus.simplyswords.item.custom.ShadowstingSwordItem",
        "net.sweenus.simplyswords.item.custom.SoulkeeperSwordItem",
        "net.sweenus.simplyswords.item.custom.SoulPyreSwordItem",
        "net.sweenus.simplyswords.item.custom.SoulrenderSwordItem",
        "net.sweenus.simplyswords.item.custom.SoulstalkerSwordItem",
        "net.sweenus.simplyswords.item.custom.StarsEdgeSwordItem",
        "net.sweenus.simplyswords.item.custom.StealSwordItem",
        "net.sweenus.simplyswords.item.custom.StormbringerSwordItem",
        "net.sweenus.simplyswords.item.custom.StormscaleSwordItem",
        "net.sweenus.simplyswords.item.custom.StormsEdgeSwordItem",
        "net.sweenus.simplyswords.item.custom.StormSwordItem",
        "net.sweenus.simplyswords.item.custom.SunfireSwordItem",
        "net.sweenus.simplyswords.item.custom.TaintedRelicSwordItem",
        "net.sweenus.simplyswords.item.custom.TempestSwordItem",
        "net.sweenus.simplyswords.item.custom.ThunderbrandSwordItem",
        "net.sweenus.simplyswords.item.custom.TwistedBladeItem",
        "net.sweenus.simplyswords.item.custom.WatcherClaymoreItem",
        "net.sweenus.simplyswords.item.custom.WatcherSwordItem",
        "net.sweenus.simplyswords.item.custom.WatchingWarglaiveItem",
        "net.sweenus.simplyswords.item.custom.WaxweaverSwordItem",
        "net.sweenus.simplyswords.item.custom.WhisperwindSwordItem",
        "net.sweenus.simplyswords.item.custom.WickpiercerSwordItem",
        "net.sweenus.simplyswords.item.custom.WraithfangSwordItem",
        "net.sweenus.simplyswords.item.custom.WraithmawSwordItem",

        // Simply More unique weapons.
        "net.rosemarythyme.simplymore.item.SimplyMoreUniqueSwordItem",
        "net.rosemarythyme.simplymore.item.uniques.BlackPearlItem",
        "net.rosemarythyme.simplymore.item.uniques.BladeOfTheGrotesqueItem",
        "net.rosemarythyme.simplymore.item.uniques.BoasFangItem",
        "net.rosemarythyme.simplymore.item.uniques.BrassturnItem",
        "net.rosemarythyme.simplymore.item.uniques.CindergorgeItem",
        "net.rosemarythyme.simplymore.item.uniques.CulterexItem",
        "net.rosemarythyme.simplymore.item.uniques.DeathsEyrieItem",
        "net.rosemarythyme.simplymore.item.uniques.EarthshatterItem",
        "net.rosemarythyme.simplymore.item.uniques.GlimmerstepItem",
        "net.rosemarythyme.simplymore.item.uniques.GrandfrostItem",
        "net.rosemarythyme.simplymore.item.uniques.GreatSlitherItem",
        "net.rosemarythyme.simplymore.item.uniques.IdolItem",
        "net.rosemarythyme.simplymore.item.uniques.LustrousMoxieItem",
        "net.rosemarythyme.simplymore.item.uniques.MagmaseepItem",
        "net.rosemarythyme.simplymore.item.uniques.MatterbaneItem",
        "net.rosemarythyme.simplymore.item.uniques.MoundshifterItem",
        "net.rosemarythyme.simplymore.item.uniques.MyrmedgeItem",
        "net.rosemarythyme.simplymore.item.uniques.PerforiscusItem",
        "net.rosemarythyme.simplymore.item.uniques.RevvengineItem",
        "net.rosemarythyme.simplymore.item.uniques.RuyiJinguBangItem",
        "net.rosemarythyme.simplymore.item.uniques.SerpentineValourItem",
        "net.rosemarythyme.simplymore.item.uniques.SmoulderingRuinItem",
        "net.rosemarythyme.simplymore.item.uniques.SoulfractureItem",
        "net.rosemarythyme.simplymore.item.uniques.StasisItem",
        "net.rosemarythyme.simplymore.item.uniques.TheBloodHarvesterItem",
        "net.rosemarythyme.simplymore.item.uniques.TheVesselBreachItem",
        "net.rosemarythyme.simplymore.item.uniques.TidebreakerItem",
        "net.rosemarythyme.simplymore.item.uniques.TimekeeperItem",
        "net.rosemarythyme.simplymore.item.uniques.VipersCallItem",
        "net.rosemarythyme.simplymore.item.uniques.TO_REMOVE.AscendedIdolItem",
        "net.rosemarythyme.simplymore.item.uniques.TO_REMOVE.DarksentItem",
        "net.rosemarythyme.simplymore.item.uniques.TO_REMOVE.HolylightItem",
        "net.rosemarythyme.simplymore.item.uniques.TO_REMOVE.TarnishedIdolItem",
        "net.rosemarythyme.simplymore.item.uniques.joke.JesterPenetrateItem",
        "net.rosemarythyme.simplymore.item.uniques.joke.ThePanItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.BackhandBladeItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.ChakramItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.ClaymoreItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.CutlassItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.DaggerItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.DeerHornsItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GlaiveItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GrandswordItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GreataxeItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GreathammerItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GreatKatanaItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.GreatSpearItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.HalberdItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.KatanaItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.KhopeshItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.LanceItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.LongswordItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.MimicryItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.PernachItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.QuarterstaffItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.RapierItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.SaiItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.ScytheItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.SpearItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.TwinbladeItem",
        "net.rosemarythyme.simplymore.item.uniques.mimicry.WarglaiveItem"
}, remap = false)
public abstract class RelicPowers implements Relic {

    // Descriptor shared by use() and the ability start hooks.
    private static final String USE_ARGS =
            "(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;"
                    + "Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResultHolder;";

    // ---- Active-power stubs (return pass, ability never fires) ---------------

    @Inject(method = {
            "use" + USE_ARGS,
            "startPlayerAbility" + USE_ARGS,
            "startPlayerSecondaryAbility" + USE_ARGS,
    }, at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoUse(Level level, Player player, InteractionHand hand,
                                CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // One handler serves all three methods because they share the USE_ARGS descriptor, so
        // Mixin hands it the same Level, Player and InteractionHand arguments in each case.
        // Setting a return value at HEAD makes the target return at once. PASS, carrying the stack
        // already in that hand, leaves the held item as it was and reports that the item did
        // nothing with the click.
        cir.setReturnValue(InteractionResultHolder.pass(player.getItemInHand(hand)));
    }

    // Runs on each tick that a living entity keeps using this item, with left giving the ticks
    // still to go. Cancelling stops any per-tick effect even if something other than the use hooks
    // above starts the item being used.
    @Inject(method = "onUseTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;"
            + "Lnet/minecraft/world/item/ItemStack;I)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoUseTick(Level level, LivingEntity user, ItemStack stack, int left, CallbackInfo ci) {
        // A void target only needs cancel(); there is no return value to supply.
        ci.cancel();
    }

    // Fires when the entity stops using the item before the use ends. Skipping the body means
    // letting go of the button never triggers a charged or released power, however long it was
    // held.
    @Inject(method = "releaseUsing(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;"
            + "Lnet/minecraft/world/entity/LivingEntity;I)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoRelease(ItemStack stack, Level level, LivingEntity user, int left, CallbackInfo ci) {
        // The arguments are taken only to match the target descriptor; none of them is read here.
        ci.cancel();
    }

    // Fires when a use runs to its end, and the caller puts the returned stack back into the
    // user's hand.
    @Inject(method = "finishUsingItem(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;"
            + "Lnet/minecraft/world/entity/LivingEntity;)Lnet/minecraft/world/item/ItemStack;",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoFinish(ItemStack stack, Level level, LivingEntity user,
                                   CallbackInfoReturnable<ItemStack> cir) {
        // Returning the incoming stack itself means nothing is consumed, damaged or swapped for
        // another item when a use completes.
        cir.setReturnValue(stack);
    }

    // The game asks this method how many ticks a use lasts, and the answer feeds the use hooks
    // above.
    @Inject(method = "getUseDuration(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;)I",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoDuration(ItemStack stack, LivingEntity user, CallbackInfoReturnable<Integer> cir) {
        // Zero is returned for every stack and user, whatever the original method would have
        // computed.
        cir.setReturnValue(0);
    }

    // ---- SimplySwords ability stubs ----
    // activate(WeaponAbilityContext) and canActivate(WeaponAbilityContext) → false.

    @Inject(method = {
            "activate(Lnet/sweenus/simplyswords/api/WeaponAbilityContext;)Z",
            "canActivate(Lnet/sweenus/simplyswords/api/WeaponAbilityContext;)Z"
    }, at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoAbility(CallbackInfoReturnable<Boolean> cir) {
        // Both methods are forced to false, so the ability neither reports itself as ready nor
        // runs, even if a caller goes straight to activate() without asking canActivate() first.
        // This handler declares only the callback parameter, which Mixin accepts when the
        // arguments are not needed, and that lets one handler cover both descriptors.
        cir.setReturnValue(false);
    }

    // ---- Plain on-hit: skip the unique hit and swing effects ----

    @Inject(method = "hurtEnemy(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;"
            + "Lnet/minecraft/world/entity/LivingEntity;)Z",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfPlainHit(ItemStack stack, LivingEntity target, LivingEntity attacker,
                                   CallbackInfoReturnable<Boolean> cir) {
        // The original body, which may add unique hit effects, is skipped. The caller receives
        // true, the same as an ordinary weapon reporting a landed hit, so the normal attack path
        // carries on with the vanilla damage.
        cir.setReturnValue(true);
    }

    // Separate on-hit hook that receives the server level, an int and a boolean alongside the
    // stacks and entities. Every argument is ignored.
    @Inject(method = "onHit(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;"
            + "Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/server/level/ServerLevel;IZ)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoOnHit(ItemStack stack, LivingEntity target, LivingEntity attacker, ServerLevel level,
                                  int hits, boolean first, CallbackInfo ci) {
        // Cancelling here, as well as in hurtEnemy, covers whichever of the two hooks the weapon
        // relies on for its hit effect.
        ci.cancel();
    }

    // Swing hook on the server side. It is stopped so that a swing that hits nothing spawns no
    // unique effect either.
    @Inject(method = "onSwing(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/server/level/ServerLevel;"
            + "Lnet/minecraft/world/entity/LivingEntity;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoOnSwing(ItemStack stack, ServerLevel level, LivingEntity user, CallbackInfo ci) {
        // The swing animation and the vanilla attack still happen; only this method's body is
        // skipped.
        ci.cancel();
    }

    // ---- Carried passives: no inventory ticks, socketing or revive ----

    @Inject(method = "inventoryTick(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;"
            + "Lnet/minecraft/world/entity/Entity;IZ)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoCarriedPower(ItemStack stack, Level level, Entity holder, int slot, boolean selected,
                                         CallbackInfo ci) {
        // The game calls this for each stack in a holder's inventory on every tick, whether or not
        // it is the selected item. Cancelling removes any carried or held passive power, and with
        // it the cost of running that power every tick.
        ci.cancel();
    }

    // The inventory asks this when another stack is clicked onto this item in a slot. A true
    // answer would mean the item has taken over the click.
    @Inject(method = "overrideOtherStackedOnMe(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;"
            + "Lnet/minecraft/world/inventory/Slot;Lnet/minecraft/world/inventory/ClickAction;"
            + "Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/entity/SlotAccess;)Z",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoSocket(ItemStack self, ItemStack other, Slot slot, ClickAction action,
                                   Player player, SlotAccess access,
                                   CallbackInfoReturnable<Boolean> cir) {
        // False tells the inventory the item did not handle the click, so the normal pick-up,
        // place or swap goes ahead and nothing is merged into or attached to the weapon.
        cir.setReturnValue(false);
    }

    // Asked when the holder takes damage that could be lethal. A true answer would let the weapon
    // keep them alive.
    @Inject(method = "canRevive(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;"
            + "Lnet/minecraft/world/damagesource/DamageSource;)Z",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfNoRevive(LivingEntity holder, ItemStack stack, DamageSource source,
                                   CallbackInfoReturnable<Boolean> cir) {
        // Always false, so carrying the weapon never saves the holder, whatever the damage source
        // or stack.
        cir.setReturnValue(false);
    }

    // Replace the tooltip body with a single lore line.
    @Inject(method = "appendHoverText(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/Item$TooltipContext;"
            + "Ljava/util/List;Lnet/minecraft/world/item/TooltipFlag;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfRelicLore(ItemStack stack, Item.TooltipContext context, List<Component> lines,
                                    TooltipFlag flag, CallbackInfo ci) {
        // At HEAD the list holds only the lines the caller added before this call. One
        // translatable line is appended, resolved through the language files under the key
        // polis_perf.relic.lore and shown in gray. The original body's lines never get added,
        // which is how the tooltip is replaced rather than extended.
        lines.add(Component.translatable("polis_perf.relic.lore").withStyle(ChatFormatting.GRAY));
        // cancel() only marks the callback, so the line added above stays in the list. The early
        // return happens once this handler finishes.
        ci.cancel();
    }
}
