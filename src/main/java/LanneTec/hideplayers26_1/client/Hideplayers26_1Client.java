/*
 * Client entrypoint that registers the mod's key bindings at client start-up.
 */
package LanneTec.hideplayers26_1.client;

import net.fabricmc.api.ClientModInitializer;

public class Hideplayers26_1Client implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HidePlayersKeybinds.register();
	}
}
