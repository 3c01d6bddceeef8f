// Stand-in for Vault's chat service type; no provider exists in the console host.
package net.milkbowl.vault.chat;

public abstract class Chat {
}
