/*
 * Makes hidden players neither pushable nor pickable by forcing isPushable and isPickable to
 * return false at their start. This applies only while hiding and collision hiding are both on.
 * The per-player test first requires HidePlayersVisibility.shouldHide, which already applies range
 * and whitelist, then reapplies the lists itself. With a non-empty whitelist the two agree, but
 * with an empty one only blacklisted names lose pushing and picking.
 */
package LanneTec.hideplayers26_1.mixin;

import LanneTec.hideplayers26_1.client.HidePlayersVisibility;
import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerEntityMixin extends LivingEntity {
	protected PlayerEntityMixin(EntityType<? extends LivingEntity> entityType, Level world) {
		super(entityType, world);
	}

	@Inject(method = "isPushable", at = @At("HEAD"), cancellable = true, require = 0)
	private void hideplayers_isPushable(CallbackInfoReturnable<Boolean> cir) {
		if (HidePlayersConfig.hidePlayersEnabled && HidePlayersConfig.disableCollisions) {
			// Cast through Object because the compiler sees the mixin class, not Player.
			Player self = (Player) (Object) this;
			if (shouldHidePlayer(self)) {
				cir.setReturnValue(false);
			}
		}
	}

	@Inject(method = "isPickable", at = @At("HEAD"), cancellable = true, require = 0)
	private void hideplayers_collides(CallbackInfoReturnable<Boolean> cir) {
		if (HidePlayersConfig.hidePlayersEnabled && HidePlayersConfig.disableCollisions) {
			Player self = (Player) (Object) this;
			if (shouldHidePlayer(self)) {
				cir.setReturnValue(false);
			}
		}
	}

	/**
	 * Example with an empty whitelist: a distant player named in the blacklist passes shouldHide
	 * and returns true here, while a distant unlisted player returns false.
	 */
	private boolean shouldHidePlayer(@Nullable Player player) {
		if (player == null || !HidePlayersVisibility.shouldHide(player))
			return false;

		String playerName = player.getName().getString().toLowerCase();

		// shouldHide already returned true, so with a non-empty whitelist this name is not listed
		// and the result is true.
		if (!HidePlayersConfig.whitelistedPlayers.isEmpty()) {
			return !HidePlayersConfig.isPlayerWhitelisted(playerName);
		}

		if (HidePlayersConfig.isPlayerBlacklisted(playerName)) {
			return true;
		}

		// A distant player that is hidden from view but not blacklisted stays pushable and
		// pickable.
		return false;
	}
}
