/*
 * A stateless account error for when no provider is configured. Every instance is equal, the hash
 * is constant, and toString returns the Spanish message.
 */
package app.account;

/**
 * Error: no hay proveedor configurado.
 */
public final class NoProviderError implements AccountState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoProviderError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 898844674;
    }

    @Override
    public final String toString() {
        return "Error(message=No hay proveedor configurado.)";
    }
}
