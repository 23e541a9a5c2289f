/*
 * A loading UI state with a shared INSTANCE. equals accepts any LoadingState2, so a separately
 * created instance still compares equal, and the hash code is fixed.
 */
package app.account;

/**
 * Estado de carga.
 */
public final class LoadingState2 implements UiState {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1225565647;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
