/*
 * Decides, from the local client's point of view, whether another player should be hidden. This
 * happens only when the feature is on, the target is some other player, and it lies strictly
 * beyond hideRange. Among distant players, a non-empty whitelist spares listed names.
 */
package LanneTec.hideplayers26_1.client;

import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class HidePlayersVisibility {
	public static boolean shouldHide(@Nullable Player target) {
		Minecraft client = Minecraft.getInstance();

		if (!HidePlayersConfig.hidePlayersEnabled)
			return false;

		if (client.player == null || target == null)
			return false;

		if (client.player == target)
			return false;

		// Squared distances avoid a square root; with the default hideRange 0, any player not at
		// exactly the same position counts as out of range.
		double distance = client.player.distanceToSqr(target);
		double rangeSquared = HidePlayersConfig.hideRange * HidePlayersConfig.hideRange;

		if (distance <= rangeSquared)
			return false;

		String targetName = target.getName().getString().toLowerCase();

		// A non-empty whitelist decides alone: listed names stay visible, all other distant
		// players are hidden.
		if (!HidePlayersConfig.whitelistedPlayers.isEmpty()) {
			return !HidePlayersConfig.isPlayerWhitelisted(targetName);
		}

		if (HidePlayersConfig.isPlayerBlacklisted(targetName)) {
			return true;
		}

		return true;
	}
}
