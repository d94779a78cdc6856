/*
 * Cancels Entity.doPush at its start when collision hiding is on, one side of the push is the
 * local player, and the other is a player the visibility check would hide. require = 0 lets the
 * game run even if the injection target is not found.
 */
package LanneTec.hideplayers26_1.mixin;

import LanneTec.hideplayers26_1.client.HidePlayersVisibility;
import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {
	@Inject(method = "doPush", at = @At("HEAD"), cancellable = true, require = 0)
	private void hideplayers_cancelHiddenPlayerPush(Entity entity, CallbackInfo ci) {
		if (!HidePlayersConfig.disableCollisions)
			return;

		Minecraft client = Minecraft.getInstance();
		if (client.player == null)
			return;

		// The double cast is needed because the compiler sees the mixin class, while at runtime
		// this is the Entity being injected into.
		Entity self = (Entity) (Object) this;

		boolean selfIsClientPlayer = self == client.player;
		boolean otherIsClientPlayer = entity == client.player;

		// Both directions are checked, so the push is cancelled whether the local player is the
		// pushing or the pushed entity.
		if (selfIsClientPlayer && entity instanceof Player player) {
			if (HidePlayersVisibility.shouldHide(player)) {
				ci.cancel();
			}
		}

		if (otherIsClientPlayer && self instanceof Player player) {
			if (HidePlayersVisibility.shouldHide(player)) {
				ci.cancel();
			}
		}
	}
}
