// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit;

/** Dye colours with the data value of their INK_SACK item. */
public enum DyeColor {
    LIME(10), PINK(9), GRAY(8);

    private final byte dyeData;

    DyeColor(int dyeData) {
        this.dyeData = (byte) dyeData;
    }

    public byte getDyeData() {
        return dyeData;
    }
}
