// Stand-in for the server API (stubs/): how a file configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	/** When true, saving writes the defaults too, under the set values. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** Accepted; the stand-in writes no header. */
	public FileConfigurationOptions copyHeader(boolean value) {
		return this;
	}
}
