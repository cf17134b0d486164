/*
 * Loads the plugin from the test class path through the stub server's load and runs its "location"
 * command with two fake senders. Both senders append whatever reaches them (messages and teleport
 * targets) to the shared got list, and each test asserts on that list. Messages are checked by the
 * click events they carry rather than by text.
 */
package org.calleno.commands

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.event.ClickEvent
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.load
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class LocationCommandTest {
    /**
     * The exact order matters: both the no-argument list and tab completion are compared against
     * it element by element.
     */
    private val names = listOf(
        "authlobby", "citadel", "core", "core0", "cursedforest", "darkforest", "ddl", "error_lab",
        "freonlik", "ice_spikes", "jail", "jungle", "lobby", "nether", "old_server", "plains",
        "spawn0", "spawn1", "spawn2", "spawn_archive", "spawn_ov", "unused",
    )
    private val command = load(javaClass.classLoader).getCommand("location")!!
    private val got = mutableListOf<Any>()
    private val console = object : CommandSender {
        override fun sendMessage(message: Component) { got += message }
    }
    /**
     * sendMessage is delegated to console, so messages to the player also land in got.
     */
    private val player = object : Player, CommandSender by console {
        override val world = World("test")
        override fun teleport(location: Location) = got.add(location)
    }

    private fun run(sender: CommandSender, vararg args: String) = command.execute(sender, "location", args)

    /**
     * Depth-first walk that puts a component's own click event before those of its children.
     */
    private fun clicks(message: Component): List<ClickEvent> =
        listOfNotNull(message.clickEvent()) + message.children().flatMap(::clicks)

    @Test
    fun teleportsToTheNamedLocationInThePlayersWorld() {
        run(player, "core")
        run(player, "spawn0")
        run(player, "unused")
        // The locations are expected in the order the three run calls were made.
        assertEquals(listOf<Any>(Location(player.world, -330.5, 71.0, 151.5), Location(player.world, 1918.5, 202.0, -2414.5), Location(player.world, -5999.5, 131.0, 4000.5)), got)
    }

    @Test
    fun noArgumentSendsTheClickableList() {
        run(player)
        // single() also proves that nothing was teleported and only one message was sent.
        assertEquals(names.map { ClickEvent.runCommand("/location $it") }, clicks(got.single() as Component))
    }

    @Test
    fun wrongNameSendsTheHintAndDoesNotTeleport() {
        run(player, "nowhere")
        assertEquals(listOf(ClickEvent.suggestCommand("/location")), clicks(got.single() as Component))
    }

    @Test
    fun consoleIsTurnedAwayOnStandardOutput() {
        val out = ByteArrayOutputStream()
        val standardOutput = System.out
        // The refusal for the console is expected on System.out, not through sendMessage. The
        // finally block restores the stream even if the assertion throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            // The command still reports success when it turns the console away.
            assertTrue(run(console, "core"))
        } finally {
            System.setOut(standardOutput)
        }
        assertEquals("Эту команду может использовать только игрок.", out.toString("UTF-8").trim())
        assertEquals(emptyList(), got)
    }

    @Test
    fun tabCompletesTheFirstArgumentOnly() {
        val tabCompleter = command.tabCompleter!!
        // "co" still yields every name, so the completer does not filter by prefix.
        assertEquals(names, tabCompleter.onTabComplete(player, command, "location", arrayOf("co")))
        assertEquals(emptyList(), tabCompleter.onTabComplete(player, command, "location", arrayOf("core", "")))
    }
}
