// Stand-in for the game's client main.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Knot;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class Main {
	/**
	 * Minecraft's main parses launch options and starts the game; this one clicks one-letter keys,
	 * then pushes name@distance players and prints their state.
	 */
	public static void main(String[] args) {
		if (System.getProperty("fabric-api.datagen") != null) {
			System.out.println("Packs created: " + generateData().packs);
			return;
		}
		Minecraft client = Minecraft.getInstance();
		client.player = new Player(null, "Player");
		for (String arg : args) {
			if (arg.length() == 1) {
				KeyMapping.click(GLFW.GLFW_KEY_A + Character.toUpperCase(arg.charAt(0)) - 'A');
				client.tick();
			}
		}
		for (String arg : args) {
			String[] nameAndDistance = arg.split("@");
			if (nameAndDistance.length == 2) {
				Player other = new Player(null, nameAndDistance[0]);
				double distance = other.x = Double.parseDouble(nameAndDistance[1]);
				client.player.doPush(other);
				System.out.printf("%s: pushable %b, pickable %b, in sight %b, moved by push %b%n", nameAndDistance[0], other.isPushable(), other.isPickable(), client.player.hasLineOfSight(other), other.x != distance);
			}
		}
	}

	public static FabricDataGenerator generateData() {
		FabricDataGenerator generator = new FabricDataGenerator();
		Knot.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
		return generator;
	}
}
