/*
 * Maps every LicenseInfo case to one Spanish status line. For example, Active with tier Trial and
 * daysLeft 3 gives "Prueba · quedan 3 días", and a null daysLeft gives " · sin caducidad".
 * GraceOffline reuses its underlying state's text and appends "(sin conexión)".
 */
package app.format

import app.license.Active
import app.license.CacheCleared
import app.license.DeviceLimitReached
import app.license.Expired
import app.license.GraceOffline
import app.license.LicenseInfo
import app.license.NoCache
import app.license.Plan
import app.license.Revoked
import app.license.TrialState

/** The licence state as the settings screen words it. */
fun LicenseInfo.statusText(): String = when (this) {
    is Active -> (if (tier == Plan.Trial) "Prueba" else "Activa") +
        (daysLeft?.let { " · quedan $it días" } ?: " · sin caducidad")
    is TrialState -> "Prueba · quedan $daysLeft días"
    is GraceOffline -> underlying.statusText() + " (sin conexión)"
    is DeviceLimitReached -> "Límite de dispositivos ($deviceCount)"
    // These object states map to fixed text with no counts.
    Expired -> "Caducada"
    Revoked -> "Revocada"
    NoCache -> "Sin licencia"
    CacheCleared -> "Inicia sesión para ver tu licencia"
}
