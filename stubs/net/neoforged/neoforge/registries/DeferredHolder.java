// Stand-in of the host (NeoForge 21.1): a registry entry, bound when the host posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private T value;

	@SuppressWarnings("unchecked")
	void bind(R value) {
		this.value = (T) value;
	}

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Trying to access unbound value before RegisterEvent");
		return value;
	}
}
