// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class Knot extends ClassLoader {
	private static IMixinTransformer transformer;

	public Knot(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Only these package prefixes are loaded and mixin-transformed here, with other classes
		// going to the parent; Fabric's Knot handles classes of any package in mods and the game.
		if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.(api|fabric)|LanneTec)\\..*"))
			return super.loadClass(name, resolve);

		Class<?> loaded = findLoadedClass(name);
		if (loaded != null)
			return loaded;

		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (transformer == null) {
				MixinBootstrap.init();
				for (JsonElement config : modJson("mixins").getAsJsonArray()) {
					Mixins.addConfiguration(config.getAsString());
				}
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
				transformer = ((Service) MixinService.getService()).createTransformer();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private static JsonElement modJson(String member) {
		// Parses the single fabric.mod.json found on the system classpath, whereas Fabric Loader
		// reads the fabric.mod.json of every mod.
		return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject().get(member);
	}

	public static <T> List<T> entrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonElement name : modJson("entrypoints").getAsJsonObject().getAsJsonArray(key)) {
			try {
				// Each value is taken as a class name and built with its no-argument constructor;
				// Fabric also accepts Class::member references.
				entrypoints.add(type.cast(getSystemClassLoader().loadClass(name.getAsString()).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return entrypoints;
	}

	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private final Map<IPropertyKey, Object> properties = new HashMap<>();

		private IMixinTransformer createTransformer() {
			return getInternal(IMixinTransformerFactory.class).createTransformer();
		}

		@Override
		public String getName() {
			return "Knot";
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public Service getClassProvider() {
			return this;
		}

		@Override
		public Service getBytecodeProvider() {
			return this;
		}

		@Override
		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		@Override
		public IClassTracker getClassTracker() {
			return null;
		}

		@Override
		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		@Override
		public List<String> getPlatformAgents() {
			return List.of();
		}

		@Override
		public ContainerHandleVirtual getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			return getSystemResourceAsStream(name);
		}

		@Override
		public URL[] getClassPath() {
			return new URL[0];
		}

		@Override
		public Class<?> findClass(String name) throws ClassNotFoundException {
			return findClass(name, true);
		}

		@Override
		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, getSystemClassLoader());
		}

		@Override
		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return findClass(name, initialize);
		}

		@Override
		public ClassNode getClassNode(String name) throws IOException {
			return getClassNode(name, true, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
			return getClassNode(name, runTransformers, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, readerFlags);
				return node;
			}
		}

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
		public <T> T getProperty(IPropertyKey key) {
			return getProperty(key, null);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			properties.put(key, value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return getProperty(key, defaultValue);
		}

		private record Key(String name) implements IPropertyKey {
		}
	}
}
