// Stand-in for the Paper server's API: only the members that the plug-in calls.
package org.bukkit

data class World(val name: String)

data class Location(val world: World, val x: Double, val y: Double, val z: Double)
