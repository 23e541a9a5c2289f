/*
 * Suspends until the license repository finishes one refresh.
 */
package app.account

import app.license.LicenseRepository

class RefreshLambda2(
    private val refresher: LicenseRepository,
) {
    suspend fun run() {
        refresher.refresh()
    }
}
