/*
 * Stores the calling player's current IP address under their name in the shared plugin
 * configuration and writes it to disk. LoginListener later refuses that name from any other
 * address. Non-player senders get an error, and nothing is stored.
 */
package com.example.bindip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BindCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "This command can only be used by players!");
            return true;
        }

        Player player = (Player) sender;
        // Plain address text without a port, the same form LoginListener compares against.
        String ip = player.getAddress().getAddress().getHostAddress();
        String playerName = player.getName();

        BindIPPlugin plugin = BindIPPlugin.getInstance();
        // The key is "bound_ips.<name>", so running the command again overwrites the earlier
        // address.
        plugin.getPluginConfig().set("bound_ips." + playerName, ip);
        plugin.savePluginConfig();

        player.sendMessage(ChatColor.GREEN + "Your IP (" + ip + ") has been successfully bound to nickname " + playerName + ".");
        return true;
    }
}
