// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit;

import java.util.regex.Pattern;

/** The chat colours Parties uses; each prints as the section sign and its code. */
public enum ChatColor {
    BLACK('0'), DARK_AQUA('3'), DARK_GRAY('8'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'),
    YELLOW('e'), RESET('r');

    private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input == null ? null : CODE.matcher(input).replaceAll("");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
