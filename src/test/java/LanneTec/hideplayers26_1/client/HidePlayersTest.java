package LanneTec.hideplayers26_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import LanneTec.hideplayers26_1.config.HidePlayersConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HidePlayersTest {
	private final Minecraft client = Minecraft.getInstance();
	private final Player alex = new Player(null, "Alex");

	@BeforeEach
	void setUp() {
		HidePlayersConfig.hidePlayersEnabled = true;
		HidePlayersConfig.disableCollisions = true;
		HidePlayersConfig.hideRange = 5;
		HidePlayersConfig.whitelistedPlayers.clear();
		HidePlayersConfig.blacklistedPlayers.clear();
		client.player = new Player(null, "Me");
		alex.x = 10;
	}

	private List<Boolean> hidden(Player... targets) {
		List<Boolean> hidden = new ArrayList<>();
		for (Player target : targets) {
			hidden.add(!client.player.hasLineOfSight(target));
			hidden.add(HidePlayersVisibility.shouldHide(target));
		}
		return hidden;
	}

	@Test
	void keysToggleTheirSettingWithAChatLine() {
		List<String> chat = new ArrayList<>();
		client.player = new Player(null, "Me") {
			@Override
			public void sendSystemMessage(Component message) {
				chat.add(message.getString());
			}
		};
		for (int round = 0; round < 2; round++) {
			KeyMapping.click(GLFW.GLFW_KEY_H);
			KeyMapping.click(GLFW.GLFW_KEY_C);
			client.tick();
		}
		assertEquals(List.of("Hide Players: disabled", "Collision Hiding: disabled", "Hide Players: enabled", "Collision Hiding: enabled"), chat);
	}

	@Test
	void blacklistedPlayerIsNeitherPushableNorPickable() {
		HidePlayersConfig.addBlacklistedPlayer("Alex");
		assertEquals(List.of(false, false, true), List.of(alex.isPushable(), alex.isPickable(), client.player.isPushable()));
	}

	@Test
	void pushWithHiddenPlayerIsCancelledWhileCollisionHidingIsOn() {
		client.player.doPush(alex);
		alex.doPush(client.player);
		HidePlayersConfig.disableCollisions = false;
		client.player.doPush(alex);
		assertEquals(List.of(11.0, 0.0), List.of(alex.x, client.player.x));
	}

	@Test
	void playersBeyondHideRangeAreHiddenUnlessWhitelisted() {
		Player bob = new Player(null, "Bob");
		bob.x = 3;
		assertEquals(List.of(true, true, false, false, false, false), hidden(alex, bob, client.player));
		HidePlayersConfig.addWhitelistedPlayer("ALEX");
		assertEquals(List.of(false, false), hidden(alex));
	}
}
