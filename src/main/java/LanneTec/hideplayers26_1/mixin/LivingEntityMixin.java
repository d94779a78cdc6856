/*
 * Makes hasLineOfSight report false between two players when hiding is on and the viewer would
 * hide the target. The private check repeats the distance and whitelist rule of
 * HidePlayersVisibility. It measures from the viewing entity rather than the client's own player,
 * so it applies to whichever player pair this method runs for. The constructor exists only so the
 * class compiles as a subclass of Entity.
 */
package LanneTec.hideplayers26_1.mixin;

import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
	protected LivingEntityMixin(EntityType<?> type, Level world) {
		super(type, world);
	}

	@Inject(method = "hasLineOfSight", at = @At("HEAD"), cancellable = true)
	private void hideplayers_canSee(Entity entity, CallbackInfoReturnable<Boolean> cir) {
		if (!HidePlayersConfig.hidePlayersEnabled)
			return;

		// The cast to Object is needed because the compiler cannot relate the mixin class to
		// Player directly.
		if (entity instanceof Player targetPlayer && (Object) this instanceof Player selfPlayer) {
			if (shouldHidePlayer(selfPlayer, targetPlayer)) {
				// Only ever forces false; when the target is not hidden, the original
				// line-of-sight logic runs unchanged.
				cir.setReturnValue(false);
			}
		}
	}

	private boolean shouldHidePlayer(@Nullable Player viewer, @Nullable Player target) {
		if (viewer == null || target == null)
			return false;

		if (viewer == target)
			return false;

		double distance = viewer.distanceToSqr(target);
		double rangeSquared = HidePlayersConfig.hideRange * HidePlayersConfig.hideRange;

		// Players inside the radius always stay visible, whatever the lists say.
		if (distance <= rangeSquared)
			return false;

		String targetName = target.getName().getString().toLowerCase();

		// A non-empty whitelist decides alone; otherwise every distant player is hidden.
		if (!HidePlayersConfig.whitelistedPlayers.isEmpty()) {
			return !HidePlayersConfig.isPlayerWhitelisted(targetName);
		}

		if (HidePlayersConfig.isPlayerBlacklisted(targetName)) {
			return true;
		}

		return true;
	}
}
