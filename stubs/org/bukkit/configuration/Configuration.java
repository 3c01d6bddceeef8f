// Stand-in for the server API (stubs/): values by dotted path, with defaults kept apart.
package org.bukkit.configuration;

import java.util.List;

public interface Configuration {
	/** The set value, else the default; any value as text. */
	String getString(String path);

	/** Only a number counts: else the default's number, else 0. */
	int getInt(String path);

	/** Only a boolean counts: else the default's boolean, else false. */
	boolean getBoolean(String path);

	/** The stored list object itself; while the path is unset, the default's own list. */
	List<?> getList(String path);

	/** A copy of the list as text. */
	List<String> getStringList(String path);

	/** Stores what it is given; null removes the path. */
	void set(String path, Object value);

	void addDefault(String path, Object value);
}
