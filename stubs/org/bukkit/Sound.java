// Stand-in for the server API (stubs/): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
