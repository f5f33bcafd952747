// Stand-in for a Minecraft server's console: the README's start command runs it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Starts the stand-in server in a folder and runs console lines: join NAME, quit NAME, op NAME,
 * NAME /LABEL ARGS..., /LABEL ARGS..., NAME TEXT..., rightclick NAME, click NAME SLOT,
 * move NAME X Y Z, inv NAME and stop.
 */
public class Console {

    private final StandInServer server;

    public Console(File root, PrintStream out) throws Exception {
        server = new StandInServer(root, out);
        server.start();
    }

    /** Runs the server in the working directory on the lines of standard input. */
    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (console.run(line == null ? "stop" : line));
    }

    /** Runs one console line; false once it was stop. */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            if (words[0].isEmpty()) {
                return true;
            } else if (words[0].equals("stop")) {
                server.stop();
                return false;
            } else if (words[0].equals("join")) {
                server.join(words[1]);
            } else if (words[0].equals("op")) {
                // Operators are kept in memory only, whereas a real server also saves them to
                // disk.
                server.ops.add(words[1].toLowerCase());
            } else if (words[0].startsWith("/")) {
                server.dispatch(server.console, line.trim().substring(1));
            } else {
                boolean named = words[0].matches("quit|rightclick|click|move|inv");
                StandInPlayer player = (StandInPlayer) server.getPlayer(named ? words[1] : words[0]);
                if (player == null) {
                    server.console.sendMessage((named ? words[1] : words[0]) + " is not online");
                } else if (words[0].equals("quit")) {
                    server.quit(player);
                } else if (words[0].equals("rightclick")) {
                    server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                } else if (words[0].equals("click")) {
                    if (player.view == null) {
                        server.console.sendMessage(player.getName() + " has no inventory open");
                    } else {
                        server.click(player, Integer.parseInt(words[2]));
                    }
                } else if (words[0].equals("move")) {
                    player.x = Double.parseDouble(words[2]);
                    player.y = Double.parseDouble(words[3]);
                    player.z = Double.parseDouble(words[4]);
                } else if (words[0].equals("inv")) {
                    server.out.println("[" + player.getName() + "] inventory:");
                    ((StandInInventory) player.getInventory()).print(server.out, "[" + player.getName() + "]   ");
                } else if (rest.startsWith("/")) {
                    server.dispatch(player, rest.substring(1));
                } else {
                    server.chat(player, rest);
                }
            }
        } catch (RuntimeException e) {
            server.console.sendMessage("Cannot run \"" + line.trim() + "\": " + e);
        }
        return true;
    }
}
