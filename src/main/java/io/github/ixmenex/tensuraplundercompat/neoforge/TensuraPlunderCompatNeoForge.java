/*
 * Registers the shared gamerule at construction and applies the compatibility config during common
 * setup. It then copies the gamerule's value into the config once the server has started.
 */
package io.github.ixmenex.tensuraplundercompat.neoforge;

import io.github.ixmenex.tensuraplundercompat.TensuraPlunderCompat;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@Mod(TensuraPlunderCompat.MOD_ID)
public final class TensuraPlunderCompatNeoForge {
    public TensuraPlunderCompatNeoForge(IEventBus modEventBus) {
        TensuraPlunderCompat.init();

        modEventBus.addListener(this::onCommonSetup);
        NeoForge.EVENT_BUS.addListener(this::onServerStarted);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the config edits and save to the main thread after parallel setup,
        // rather than running them on the event's worker thread.
        event.enqueueWork(TensuraPlunderCompat::applyCompatibilityConfig);
    }

    private void onServerStarted(ServerStartedEvent event) {
        TensuraPlunderCompat.syncPredatorGamerule(event.getServer());
    }
}
