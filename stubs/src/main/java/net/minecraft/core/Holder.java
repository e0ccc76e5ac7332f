// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    class Reference<T> implements Holder<T> {
        private ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T m_203334_() {
            // Returns null if never bound; Minecraft's Reference throws instead.
            return value;
        }

        public void m_205775_(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
