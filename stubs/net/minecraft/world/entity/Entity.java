// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
	protected String name;

	public double x;

	public Entity(EntityType<?> type, Level level) {
	}

	public Component getName() {
		return Component.literal(name);
	}

	/**
	 * Only x counts, unlike Minecraft's three-axis distance.
	 */
	public double distanceToSqr(Entity entity) {
		return (entity.x - x) * (entity.x - x);
	}

	public void doPush(Entity entity) {
		entity.x += Math.signum(entity.x - x);
	}

	public void sendSystemMessage(Component message) {
		System.out.println("[Chat] " + message.getString());
	}
}
