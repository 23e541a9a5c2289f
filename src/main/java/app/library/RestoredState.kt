/*
 * Immutable holder for a restored provider configuration, printed in a compact form.
 */
package app.library

import model2.ProviderConfig

data class RestoredState(val provider: ProviderConfig) {
    override fun toString(): String = "Restored(provider=$provider)"
}
