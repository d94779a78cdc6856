// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();

	private int clickCount;

	/**
	 * Name and category are ignored; Minecraft's KeyMapping keeps both.
	 */
	public KeyMapping(String name, int key, Category category) {
		BY_KEY.put(key, this);
	}

	public static void click(int key) {
		BY_KEY.get(key).clickCount++;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;

		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
	}
}
