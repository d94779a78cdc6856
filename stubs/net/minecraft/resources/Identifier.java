// Stand-in for Minecraft's resource identifier (namespace:path).
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier tryParse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}
}
