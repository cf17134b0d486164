// Stand-in for the Paper server's plug-in base class: only the members that the plug-in calls.
package org.bukkit.plugin.java

import org.bukkit.command.PluginCommand

abstract class JavaPlugin {
    val commands = mutableMapOf<String, PluginCommand>()

    fun getCommand(name: String) = commands[name]

    open fun onEnable() {}

    open fun onDisable() {}
}
