// Stand-in for Vault's permission service type; no provider exists in the console host.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
