/*
 * Plugin entry point. On enable it publishes itself through a static accessor, loads the
 * configuration, and registers both commands and the login listener. The other classes reach the
 * configuration and its save through getInstance, so they depend on onEnable having run.
 */
package com.example.bindip;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BindIPPlugin extends JavaPlugin {
    private static BindIPPlugin instance;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // Set before the handlers are registered, so they find the instance when they are invoked.
        instance = this;
        // Writes the bundled config.yml only if no file exists on disk yet.
        saveDefaultConfig();
        config = getConfig();

        // Регистрация команд
        getCommand("bindip").setExecutor(new BindCommand());
        getCommand("unbindip").setExecutor(new UnbindCommand());

        // Регистрация слушателя событий
        Bukkit.getPluginManager().registerEvents(new LoginListener(), this);

        getLogger().info("BindIPTool для 1.21.11 включён!");
    }

    @Override
    public void onDisable() {
        getLogger().info("BindIPTool выключен.");
    }

    public static BindIPPlugin getInstance() {
        return instance;
    }

    public FileConfiguration getPluginConfig() {
        return config;
    }

    public void savePluginConfig() {
        saveConfig();
    }
}
