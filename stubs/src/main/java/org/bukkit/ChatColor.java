// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum ChatColor
{
    RED('c'), GOLD('6'), GREEN('a'), GRAY('7'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00A7" + code;
    }
}
