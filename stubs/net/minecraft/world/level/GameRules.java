// Stand-in for Minecraft's game rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public static Key<BooleanValue> register(String name, Category category, BooleanValue defaultValue) {
        // Unlike Minecraft, this stub drops the name and category.
        return new Key<>(defaultValue);
    }

    public BooleanValue getRule(Key<BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> BooleanValue.create(k.defaultValue.value, k.defaultValue.changeListener));
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public enum Category {
        PLAYER
    }

    public record Key<T>(BooleanValue defaultValue) {
    }

    public static final class BooleanValue {
        private boolean value;
        private BiConsumer<MinecraftServer, BooleanValue> changeListener;

        public static BooleanValue create(boolean value, BiConsumer<MinecraftServer, BooleanValue> changeListener) {
            BooleanValue rule = new BooleanValue();
            rule.value = value;
            rule.changeListener = changeListener;
            return rule;
        }

        public boolean get() {
            return value;
        }

        public void set(boolean value, MinecraftServer server) {
            this.value = value;
            // Minecraft calls the listener only for a non-null server, but this stub always calls
            // it.
            changeListener.accept(server, this);
        }
    }
}
