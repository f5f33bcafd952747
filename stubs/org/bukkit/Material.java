// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit;

public enum Material {
    AIR, INK_SACK, NETHER_STAR
}
