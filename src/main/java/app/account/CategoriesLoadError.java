/*
 * A stateless value for the UI state where categories failed to load. Every instance equals every
 * other, the hash code is fixed, and toString returns the Spanish error text.
 */
package app.account;

/**
 * Error: no se pudieron cargar las categorías.
 */
public final class CategoriesLoadError implements UiState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoriesLoadError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1296990983;
    }

    @Override
    public final String toString() {
        return "Error(errorMessage=No se pudieron cargar las categor\u00edas.)";
    }
}
