/*
 * Checks each login attempt against the address bound to that player name and rejects the login
 * with a kick message when the two differ. Names with no binding are let through.
 */
package com.example.bindip;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        String playerName = event.getPlayer().getName();
        String currentIp = event.getAddress().getHostAddress();

        BindIPPlugin plugin = BindIPPlugin.getInstance();
        FileConfiguration config = plugin.getPluginConfig();

        // Returns null when no binding exists for this exact name.
        String boundIp = config.getString("bound_ips." + playerName);

        if (boundIp != null && !boundIp.equals(currentIp)) {
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + "Failed to verify your IP address.");
        }
    }
}
