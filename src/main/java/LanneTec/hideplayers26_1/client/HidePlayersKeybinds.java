/*
 * Creates two key mappings, H and C, under one shared category. At the end of every client tick it
 * drains their queued presses to flip the hide and collision flags in HidePlayersConfig. It then
 * echoes each new state to the local player. register must run first, since both getters return
 * null until it does.
 */
package LanneTec.hideplayers26_1.client;

import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class HidePlayersKeybinds {
	private static KeyMapping toggleHidePlayers;
	private static KeyMapping toggleCollisions;

	public static void register() {
		KeyMapping.Category category = new KeyMapping.Category(Identifier.tryParse("hideunneededplayers:category"));
		
		toggleHidePlayers = new KeyMapping(
			"key.hideunneededplayers.toggle_hide",
			GLFW.GLFW_KEY_H,
			category
		);

		toggleCollisions = new KeyMapping(
			"key.hideunneededplayers.toggle_collisions",
			GLFW.GLFW_KEY_C,
			category
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// A loop rather than an if, so each queued press toggles once; two presses within one
			// tick cancel out.
			while (toggleHidePlayers.consumeClick()) {
				HidePlayersConfig.hidePlayersEnabled = !HidePlayersConfig.hidePlayersEnabled;
				// The player is null when no world is joined; the toggle still applies and only
				// the chat message is skipped.
				if (client.player != null) {
					client.player.sendSystemMessage(Component.literal("Hide Players: " + (HidePlayersConfig.hidePlayersEnabled ? "enabled" : "disabled")));
				}
			}

			while (toggleCollisions.consumeClick()) {
				HidePlayersConfig.disableCollisions = !HidePlayersConfig.disableCollisions;
				if (client.player != null) {
					client.player.sendSystemMessage(Component.literal("Collision Hiding: " + (HidePlayersConfig.disableCollisions ? "enabled" : "disabled")));
				}
			}
		});
	}

	public static KeyMapping getToggleHidePlayers() {
		return toggleHidePlayers;
	}

	public static KeyMapping getToggleCollisions() {
		return toggleCollisions;
	}
}
