// Replacement for Tensura Plunder's config.
package com.plunder.tensuraplunder.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

public class TensuraPlunderConfig {
    private static final Path FILE = Path.of("config", "tensura_plunder.json");

    public static TensuraPlunderConfig INSTANCE;

    public boolean greatSageCanCopyUnique;
    public boolean usurperCanCopyUnique;
    public boolean usurperCanRobUnique;
    public boolean gluttonyCanDevourUnique;
    public boolean gourmetCanDevourUnique;
    public boolean predatorCanDevourUnique;
    public boolean greatSageCanCopyResistance;
    public boolean usurperCanCopyResistance;
    public boolean usurperCanRobResistance;

    public static void load() {
        try {
            INSTANCE = Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), TensuraPlunderConfig.class) : new TensuraPlunderConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(INSTANCE));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
