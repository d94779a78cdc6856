// Stand-in for Minecraft's entity: a name, a position, pushing and chat.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
	protected String name = "entity";

	public double x, y, z;

	public Entity(EntityType<?> type, Level level) {
	}

	public Component getName() {
		return Component.literal(name);
	}

	public double distanceToSqr(Entity entity) {
		double dx = entity.x - x, dy = entity.y - y, dz = entity.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void doPush(Entity entity) {
		double distance = Math.sqrt(distanceToSqr(entity));
		if (distance > 0) {
			entity.x += (entity.x - x) / distance;
			entity.y += (entity.y - y) / distance;
			entity.z += (entity.z - z) / distance;
		}
	}

	public void sendSystemMessage(Component message) {
		System.out.println("[Chat] " + message.getString());
	}
}
