// Stand-in for Vault's EconomyResponse: whether a transaction took place.
package net.milkbowl.vault.economy;

public record EconomyResponse(boolean transactionSuccess){}
