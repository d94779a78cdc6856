// Stand-in for Minecraft's client: the local player and the end of each client tick.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static Minecraft instance;

	public Player player;

	public static Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
		}
		return instance;
	}

	public void tick() {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
			listener.onEndTick(this);
		}
	}
}
