/*
 * Fabric main entrypoint; its initializer registers nothing at startup.
 */
package LanneTec.hideplayers26_1;

import net.fabricmc.api.ModInitializer;

public class Hideplayers26_1 implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
