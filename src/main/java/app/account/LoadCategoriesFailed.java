/*
 * A stateless error value for a failed category load. All instances are equal, the hash code is
 * fixed, and toString returns the Spanish message.
 */
package app.account;

/**
 * Error: falló la carga de categorías.
 */
public final class LoadCategoriesFailed implements CategoriesResult {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadCategoriesFailed)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1296990983;
    }

    @Override
    public final String toString() {
        return "Error(message=No se pudieron cargar las categor\u00edas.)";
    }
}
