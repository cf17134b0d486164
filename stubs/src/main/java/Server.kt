// Stand-in for the Paper server: loads a plug-in by its plugin.yml and runs each line of standard
// input as typed in the game, a line starting with "/" from a player, any other from the console.
package org.bukkit

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.net.URLClassLoader

/** Creates the main class that plugin.yml names, gives it its declared commands and enables it. */
fun load(loader: ClassLoader): JavaPlugin {
    val yml = Yaml().load<Map<String, Any>>(loader.getResourceAsStream("plugin.yml"))
    val plugin = loader.loadClass(yml["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
    (yml["commands"] as Map<*, *>).keys.forEach { plugin.commands[it as String] = PluginCommand() }
    plugin.onEnable()
    return plugin
}

fun main(args: Array<String>) {
    val plugin = load(URLClassLoader(arrayOf(File(args[0]).toURI().toURL()), JavaPlugin::class.java.classLoader))
    val console = object : CommandSender {
        override fun sendMessage(message: Component) = println(MiniMessage.miniMessage().serialize(message))
    }
    val player = object : Player, CommandSender by console {
        override val world = World("world")
        override fun teleport(location: Location) = true.also { println("Teleported to $location") }
    }
    generateSequence(::readLine).forEach { line ->
        val words = line.removePrefix("/").trimEnd('\t').split(" ")
        val sender = if (line.startsWith("/")) player else console
        val command = plugin.getCommand(words[0])
        val args = words.drop(1).toTypedArray()
        when {
            command == null -> println("Unknown command: ${words[0]}")
            line.endsWith("\t") -> println(command.tabCompleter?.onTabComplete(sender, command, words[0], args))
            else -> command.execute(sender, words[0], args)
        }
    }
    plugin.onDisable()
}
