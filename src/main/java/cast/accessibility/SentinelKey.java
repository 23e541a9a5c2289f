/*
 * Key type whose instances all compare equal and share one constant hash, so any instance matches
 * the same map entry.
 */
package cast.accessibility;

import java.util.Arrays;

public final class SentinelKey {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SentinelKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{0, 1, 0, 0, 0, Boolean.FALSE});
    }
}
