// Stand-in for the server API (stubs/): something that happened on the server, handed to listeners.
package org.bukkit.event;

public abstract class Event {
}
