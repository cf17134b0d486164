/*
 * Implements a player teleport command with a fixed set of named destinations. onCommand matches
 * the first argument against locationsList by position and teleports the player to hard-coded
 * coordinates in the player's current world. An unknown name gets a suggestion message, and no
 * argument gets a clickable list of names. onTabComplete offers the same names for the first
 * argument. Both MiniMessage components are built once, when the object is constructed.
 */
package org.calleno.commands

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.Location
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import org.bukkit.entity.Player

class LocationCommand : CommandExecutor, TabCompleter {
    
    private val miniMessage = MiniMessage.miniMessage()
    /**
     * Order matters: onCommand refers to entries by index, so inserting or reordering names shifts
     * which coordinates each name teleports to.
     */
    private val locationsList = listOf(
        "authlobby",
        "citadel",
        "core",
        "core0",
        "cursedforest",
        "darkforest",
        "ddl",
        "error_lab",
        "freonlik",
        "ice_spikes",
        "jail",
        "jungle",
        "lobby",
        "nether",
        "old_server",
        "plains",
        "spawn0",
        "spawn1",
        "spawn2",
        "spawn_archive",
        "spawn_ov",
        "unused",
    )
    /**
     * Each name becomes a clickable tag that runs /location with that name, separated by spaces;
     * for example core becomes <click:run_command:'/location core'>core</click>.
     */
    val clickableList = locationsList.joinToString(" ") { "<click:run_command:'/location $it'>$it</click>" }
    /**
     * Initializers run in declaration order, so this must stay below miniMessage and clickableList
     * or it would read them before they are set.
     */
    val messageList: Component = mm("<#d1cdc0>Локации для телепортации:</#d1cdc0> <#e6cae5>$clickableList</#e6cae5><grey>.</grey>")
    /**
     * Sent for an unrecognized argument; clicking the command text places /location in the chat
     * box without running it.
     */
    val messageSuggest: Component = mm("<#d1cdc0>Аргумент задан неккоректно. Список аргументов:</#d1cdc0> <click:suggest_command:/location><#e6cae5>/location</#e6cae5></click><grey>.</grey>")

    /**
     * Always returns true, so the server never prints the command's usage text, even for bad
     * input.
     */
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (sender is Player) {
            if (args.isNotEmpty()) {
                // Comparison is exact and case-sensitive; for example /location Core falls through
                // to the suggestion message.
                if (args[0] == locationsList[0]){
                    // Uses the player's current world, so the same name leads to different places
                    // in different worlds; yaw and pitch default to zero, so the player faces a
                    // fixed direction on arrival.
                    sender.teleport(Location(sender.world, 11.5, 70.0, 13.5))
                } else if (args[0] == locationsList[1]){
                    sender.teleport(Location(sender.world, -779.5, 103.0, -208.5))
                } else if (args[0] == locationsList[2]){
                    sender.teleport(Location(sender.world, -330.5, 71.0, 151.5))
                } else if (args[0] == locationsList[3]){
                    sender.teleport(Location(sender.world, -757.5, 81.0, 100.5))
                } else if (args[0] == locationsList[4]){
                    sender.teleport(Location(sender.world, -458.5, 104.0, -312.5))
                } else if (args[0] == locationsList[5]){
                    sender.teleport(Location(sender.world, 6778.5, 191.0, -2682.5))
                } else if (args[0] == locationsList[6]){
                    sender.teleport(Location(sender.world, 382.5, 114.0, -721.5))
                } else if (args[0] == locationsList[7]){
                    sender.teleport(Location(sender.world, 950.5, 132.0, -1506.5))
                } else if (args[0] == locationsList[8]){
                    sender.teleport(Location(sender.world, 9825.0, 26.0, -801.5))
                } else if (args[0] == locationsList[9]){
                    sender.teleport(Location(sender.world, 6043.5, 157.0, -3175.5))
                } else if (args[0] == locationsList[10]){
                    sender.teleport(Location(sender.world, 572.0, 162.0, -1775.5))
                } else if (args[0] == locationsList[11]){
                    sender.teleport(Location(sender.world, 7835.5, 195.0, -3009.5))
                } else if (args[0] == locationsList[12]){
                    sender.teleport(Location(sender.world, 948.5, 169.0, -1775.5))
                } else if (args[0] == locationsList[13]){
                    sender.teleport(Location(sender.world, 8355.5, 148.0, -2535.5))
                } else if (args[0] == locationsList[14]){
                    sender.teleport(Location(sender.world, 7000.5, 107.0, -4999.5))
                } else if (args[0] == locationsList[15]){
                    sender.teleport(Location(sender.world, 5878.5, 163.0, -3874.5))
                } else if (args[0] == locationsList[16]){
                    sender.teleport(Location(sender.world, 1918.5, 202.0, -2414.5))
                } else if (args[0] == locationsList[17]){
                    sender.teleport(Location(sender.world, 1991.5, 219.0, -2991.5))
                } else if (args[0] == locationsList[18]){
                    sender.teleport(Location(sender.world, 2201.5, 248.0, -3472.5))
                } else if (args[0] == locationsList[19]){
                    sender.teleport(Location(sender.world, 5000.5, 75.0, 101.5))
                } else if (args[0] == locationsList[20]){
                    sender.teleport(Location(sender.world, 1460.5, 160.0, -1288.5))
                } else if (args[0] == locationsList[21]){
                    sender.teleport(Location(sender.world, -5999.5, 131.0, 4000.5))
                } else if (args[0] == locationsList[21]){
                    sender.teleport(Location(sender.world, 429.5, 78.0, 183.5))
                }
                else {
                    sender.sendMessage(messageSuggest)
                }
            } else {
                // With no argument, the player sees every destination as clickable text.
                sender.sendMessage(messageList)
            }
        } else {
            // Non-player senders get only a line on standard output, not a chat reply.
            System.out.println("Эту команду может использовать только игрок.")
        }
        return true
    }

    override fun onTabComplete(
        sender: CommandSender,
        command: Command,
        alias: String,
        args: Array<out String>
    ): List<String> {
        // Returns the full list whatever partial text has been typed; later arguments get no
        // suggestions.
        if (args.size == 1) return locationsList
        else return emptyList()
    }
    /**
     * Parses a MiniMessage string into a Component; only the field initializers above call it.
     */
    private fun mm(str: String): Component {
        return miniMessage.deserialize(str)
    }
}
