/*
 * Plugin entry point that, on enable, registers LocationCommand as executor and tab completer for
 * the location command.
 */
package org.calleno.location

import org.bukkit.plugin.java.JavaPlugin
import org.calleno.commands.LocationCommand

class Locations : JavaPlugin() {
    override fun onEnable() {
        getCommand("location")?.setExecutor(LocationCommand())
        getCommand("location")?.tabCompleter = LocationCommand()
    }

    override fun onDisable() {

    }
}
