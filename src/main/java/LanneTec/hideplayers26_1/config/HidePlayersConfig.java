/*
 * Holds the mod's settings as mutable static fields shared by the keybinds, the visibility check
 * and the mixins. Nothing here loads or saves them. Every helper lowercases its argument, so
 * lookups are case-insensitive provided names enter the sets through the helpers.
 */
package LanneTec.hideplayers26_1.config;

import java.util.HashSet;
import java.util.Set;

public class HidePlayersConfig {
	public static boolean hidePlayersEnabled = false;

	/**
	 * Radius in blocks, squared before comparison; with 16, a player 10 blocks away (100 <= 256)
	 * stays visible.
	 */
	public static double hideRange = 0.0;

	/**
	 * Only takes effect while hidePlayersEnabled is also true, because the hide checks used by the
	 * collision mixins return false otherwise.
	 */
	public static boolean disableCollisions = true;

	public static boolean showOnHit = false;

	public static boolean showOnHitBy = false;

	public static boolean nameTags = false;

	/**
	 * Holds lowercase names when filled through addWhitelistedPlayer.
	 */
	public static Set<String> whitelistedPlayers = new HashSet<>();

	public static Set<String> blacklistedPlayers = new HashSet<>();

	public static boolean isPlayerWhitelisted(String playerName) {
		return whitelistedPlayers.contains(playerName.toLowerCase());
	}

	public static boolean isPlayerBlacklisted(String playerName) {
		return blacklistedPlayers.contains(playerName.toLowerCase());
	}

	public static void addWhitelistedPlayer(String playerName) {
		whitelistedPlayers.add(playerName.toLowerCase());
	}

	public static void removeWhitelistedPlayer(String playerName) {
		whitelistedPlayers.remove(playerName.toLowerCase());
	}

	public static void addBlacklistedPlayer(String playerName) {
		blacklistedPlayers.add(playerName.toLowerCase());
	}

	public static void removeBlacklistedPlayer(String playerName) {
		blacklistedPlayers.remove(playerName.toLowerCase());
	}
}
