// Stand-in for the server API (stubs/): a stack of items lying on the ground; the plug-in calls none of its members.
package org.bukkit.entity;

public interface Item {
}
