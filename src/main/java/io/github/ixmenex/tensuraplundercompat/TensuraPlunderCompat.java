/*
 * Forces a fixed set of unique-skill and resistance plunder flags in the Tensura Plunder config to
 * true, and saves only when at least one flag actually changed. It also mirrors a boolean gamerule
 * onto the config's predator unique-devour flag. The gamerule is registered when the class loads.
 * Both the rule's change callback and the explicit server sync go through one setter, which loads
 * the config lazily and writes only on a real change.
 */
package io.github.ixmenex.tensuraplundercompat;

import com.plunder.tensuraplunder.config.TensuraPlunderConfig;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

public final class TensuraPlunderCompat {
    public static final String MOD_ID = "tensura_plunder_compat";

    /**
     * Defaults to false. Each change to the rule calls onPredatorGameruleChanged, so the config
     * follows the rule while the server runs.
     */
    public static final GameRules.Key<GameRules.BooleanValue> PREDATOR_CAN_STEAL_UNIQUE_SKILLS =
            GameRules.register(
                    "predatorCanStealUniqueSkills",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.create(false, TensuraPlunderCompat::onPredatorGameruleChanged)
            );

    // Calling this loads the class, which registers the gamerule above.
    public static void init() {
    }

    public static void applyCompatibilityConfig() {
        // load() is tried only when no instance exists; if INSTANCE is still null afterwards,
        // nothing is changed or saved.
        if (TensuraPlunderConfig.INSTANCE == null) {
            TensuraPlunderConfig.load();
        }

        TensuraPlunderConfig config = TensuraPlunderConfig.INSTANCE;
        if (config == null) {
            return;
        }

        boolean changed = false;
        // Uses |= instead of ||, so both helpers always run; short-circuiting would skip the
        // resistance flags whenever a unique flag had changed.
        changed |= enableUniquePlunder(config);
        changed |= enableResistancePlunder(config);

        if (changed) {
            TensuraPlunderConfig.save();
        }
    }

    public static void syncPredatorGamerule(MinecraftServer server) {
        // Reads the rule's current value for this server and pushes it to the config; later edits
        // arrive through the change callback instead.
        setPredatorUniquePlunder(server.getGameRules().getBoolean(PREDATOR_CAN_STEAL_UNIQUE_SKILLS));
    }

    private static void onPredatorGameruleChanged(MinecraftServer server, GameRules.BooleanValue value) {
        setPredatorUniquePlunder(value.get());
    }

    private static void setPredatorUniquePlunder(boolean enabled) {
        if (TensuraPlunderConfig.INSTANCE == null) {
            TensuraPlunderConfig.load();
        }

        TensuraPlunderConfig config = TensuraPlunderConfig.INSTANCE;
        // An equal value returns early, so setting false when the flag is already false rewrites
        // no file.
        if (config == null || config.predatorCanDevourUnique == enabled) {
            return;
        }

        config.predatorCanDevourUnique = enabled;
        TensuraPlunderConfig.save();
    }

    /**
     * Example: if only gourmetCanDevourUnique is false, it is set and true is returned; if all
     * five are already true, false is returned and no save happens.
     */
    private static boolean enableUniquePlunder(TensuraPlunderConfig config) {
        boolean changed = false;

        if (!config.greatSageCanCopyUnique) {
            config.greatSageCanCopyUnique = true;
            changed = true;
        }
        if (!config.usurperCanCopyUnique) {
            config.usurperCanCopyUnique = true;
            changed = true;
        }
        if (!config.usurperCanRobUnique) {
            config.usurperCanRobUnique = true;
            changed = true;
        }
        if (!config.gluttonyCanDevourUnique) {
            config.gluttonyCanDevourUnique = true;
            changed = true;
        }
        if (!config.gourmetCanDevourUnique) {
            config.gourmetCanDevourUnique = true;
            changed = true;
        }

        return changed;
    }

    private static boolean enableResistancePlunder(TensuraPlunderConfig config) {
        boolean changed = false;

        if (!config.greatSageCanCopyResistance) {
            config.greatSageCanCopyResistance = true;
            changed = true;
        }
        if (!config.usurperCanCopyResistance) {
            config.usurperCanCopyResistance = true;
            changed = true;
        }
        if (!config.usurperCanRobResistance) {
            config.usurperCanRobResistance = true;
            changed = true;
        }

        return changed;
    }
}
