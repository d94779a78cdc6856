// Stand-in for Minecraft's living entity; the world has no blocks, so every sight line is clear.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public boolean hasLineOfSight(Entity entity) {
		return true;
	}
}
