// Stand-in for Vault's economy service type; no provider exists in the console host.
package net.milkbowl.vault.economy;

public interface Economy {
}
