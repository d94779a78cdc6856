// Stand-in for Minecraft's identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	/**
	 * With no colon this throws; Minecraft's tryParse defaults to the minecraft namespace.
	 */
	public static Identifier tryParse(String id) {
		String[] parts = id.split(":", 2);
		return new Identifier(parts[0], parts[1]);
	}
}
