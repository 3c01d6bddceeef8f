// Stand-in for the server API (stubs/): services that plug-ins provide to each other.
package org.bukkit.plugin;

public interface ServicesManager {
	/** The provider registered for the service, or null. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
