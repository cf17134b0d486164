// Stand-in for the Paper server's player: only the members that the plug-in calls.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.command.CommandSender

interface Player : CommandSender {
    val world: World
    fun teleport(location: Location): Boolean
}
