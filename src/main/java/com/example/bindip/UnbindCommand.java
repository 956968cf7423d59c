/*
 * Removes IP bindings from the shared configuration. A player with no arguments clears their own
 * entry. A player who gives a name needs the bindip.admin permission to clear that entry. The
 * console must give a name. Each removal is saved straight away, and a missing entry only produces
 * a notice.
 */
package com.example.bindip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbindCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Если отправитель — игрок
        if (sender instanceof Player) {
            Player player = (Player) sender;
            BindIPPlugin plugin = BindIPPlugin.getInstance();

            // Если нет аргументов — отвязка себя
            if (args.length == 0) {
                String playerName = player.getName();
                // Checking first lets the player be told that nothing was bound and skips a
                // needless save.
                if (plugin.getPluginConfig().contains("bound_ips." + playerName)) {
                    // Setting a path to null deletes that key from the configuration.
                    plugin.getPluginConfig().set("bound_ips." + playerName, null);
                    plugin.savePluginConfig();
                    player.sendMessage(ChatColor.GREEN + "Your IP binding has been removed.");
                } else {
                    player.sendMessage(ChatColor.YELLOW + "You have no active IP binding.");
                }
                return true;
            }

            // Если есть аргументы — отвязка другого игрока (только для админов)
            if (args.length >= 1) {
                if (!player.hasPermission("bindip.admin")) {
                    player.sendMessage(ChatColor.RED + "You don't have permission to unbind other players.");
                    return true;
                }

                // Used as typed, so it must match the stored key exactly, for example in letter
                // case.
                String targetName = args[0];
                if (plugin.getPluginConfig().contains("bound_ips." + targetName)) {
                    plugin.getPluginConfig().set("bound_ips." + targetName, null);
                    plugin.savePluginConfig();
                    player.sendMessage(ChatColor.GREEN + "IP binding for " + targetName + " has been removed.");
                } else {
                    player.sendMessage(ChatColor.YELLOW + targetName + " has no active IP binding.");
                }
                return true;
            }
        }

        // Если отправитель — консоль
        else {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Console must specify a player name: /unbindip <player>");
                return true;
            }

            // Same removal as in the admin branch, but without a permission check, because this
            // sender is not a Player.
            String targetName = args[0];
            BindIPPlugin plugin = BindIPPlugin.getInstance();
            if (plugin.getPluginConfig().contains("bound_ips." + targetName)) {
                plugin.getPluginConfig().set("bound_ips." + targetName, null);
                plugin.savePluginConfig();
                sender.sendMessage(ChatColor.GREEN + "IP binding for " + targetName + " has been removed.");
            } else {
                sender.sendMessage(ChatColor.YELLOW + targetName + " has no active IP binding.");
            }
            return true;
        }

        return false;
    }
}
