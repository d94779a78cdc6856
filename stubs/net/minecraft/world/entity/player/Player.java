// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public Player(Level level, String name) {
		super(null, level);
		this.name = name;
	}

	/**
	 * Always true; Minecraft's spectators are not pushable.
	 */
	public boolean isPushable() {
		return true;
	}

	public boolean isPickable() {
		return true;
	}
}
