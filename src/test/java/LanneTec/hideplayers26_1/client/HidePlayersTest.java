/*
 * JUnit tests that run the mod against the stub client, with players placed along the x axis and
 * the local player's chat captured in a list. setUp resets the shared static config before each
 * test: hiding and collision hiding on, range 5, empty lists.
 */
package LanneTec.hideplayers26_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HidePlayersTest {
	private final List<String> chat = new ArrayList<>();
	/**
	 * The first getInstance call runs the mod entrypoints, so the key mappings exist before any
	 * test clicks.
	 */
	private final Minecraft client = Minecraft.getInstance();
	private final Player alex = new Player(null, "Alex");

	@BeforeEach
	void setUp() {
		HidePlayersConfig.hidePlayersEnabled = true;
		HidePlayersConfig.disableCollisions = true;
		HidePlayersConfig.hideRange = 5;
		HidePlayersConfig.whitelistedPlayers.clear();
		HidePlayersConfig.blacklistedPlayers.clear();
		// Records chat lines instead of printing them, for the toggle test.
		client.player = new Player(null, "Me") {
			@Override
			public void sendSystemMessage(Component message) {
				chat.add(message.getString());
			}
		};
		alex.x = 10;
	}

	@Test
	void keysToggleTheirSettingWithAChatLine() {
		// Clicks queue per key, so one tick handles all four; each setting starts on, so the first
		// press turns it off.
		for (int key : new int[] {GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_C}) {
			KeyMapping.click(key);
		}
		client.tick();
		assertEquals(List.of("Hide Players: disabled", "Hide Players: enabled", "Collision Hiding: disabled", "Collision Hiding: enabled"), chat);
	}

	@Test
	void collisionHidingKeepsHiddenPlayersFromBeingPushedOrPicked() {
		HidePlayersConfig.addBlacklistedPlayer("Alex");
		// Without blocking, the push from 0 would move Alex from 10 to 11, and Alex's push would
		// move the local player to -1.
		client.player.doPush(alex);
		alex.doPush(client.player);
		assertEquals(List.of(false, false, true, 10.0, 0.0), List.of(alex.isPushable(), alex.isPickable(), client.player.isPushable(), alex.x, client.player.x));
		HidePlayersConfig.disableCollisions = false;
		client.player.doPush(alex);
		assertEquals(List.of(true, 11.0), List.of(alex.isPushable(), alex.x));
	}

	@Test
	void playersBeyondHideRangeAreHiddenUnlessWhitelisted() {
		Player bob = new Player(null, "Bob"), steve = new Player(null, "Steve");
		bob.x = 3;
		steve.x = 10;
		HidePlayersConfig.addWhitelistedPlayer("STEVE");
		List<Player> targets = List.of(alex, bob, client.player, steve);
		// Only Alex is hidden: Bob at 3 is within range 5, Steve at 10 is whitelisted despite the
		// upper-case entry, and the local player stays visible.
		assertEquals(List.of(false, true, true, true), targets.stream().map(client.player::hasLineOfSight).toList());
		assertEquals(List.of(true, false, false, false), targets.stream().map(HidePlayersVisibility::shouldHide).toList());
		assertEquals(List.of(false, true, true, true), targets.stream().map(Player::isPushable).toList());
	}

	@Test
	void dataGeneratorCreatesOnePack() {
		assertEquals(1, Main.generateData().packs);
	}
}
