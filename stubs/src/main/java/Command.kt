// Stand-in for the Paper server's command API: only the members that the plug-in calls.
package org.bukkit.command

import net.kyori.adventure.text.Component

interface CommandSender {
    fun sendMessage(message: Component)
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

interface TabCompleter {
    fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): List<String>
}

open class Command

class PluginCommand : Command() {
    private var executor: CommandExecutor? = null
    var tabCompleter: TabCompleter? = null

    fun setExecutor(executor: CommandExecutor?) {
        this.executor = executor
    }

    /**
     * Without an executor this returns false; Bukkit instead falls back to the owning plugin.
     */
    fun execute(sender: CommandSender, label: String, args: Array<out String>) =
        executor?.onCommand(sender, this, label, args) ?: false
}
