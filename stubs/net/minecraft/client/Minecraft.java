// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static Minecraft instance;

	public Player player;

	/**
	 * Unlike Minecraft, the first call creates the client and runs mod entrypoints.
	 */
	public static Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
			Knot.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			Knot.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		return instance;
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
