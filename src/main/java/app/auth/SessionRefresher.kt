package app.auth

import app.remote.AuthServiceException
import app.remote.SupabaseAuthService
import kotlinx.coroutines.sync.Mutex

/**
 * Gestiona el refresco de tokens de sesión de Supabase.
 *
 * Usa un mutex para garantizar que solo se ejecute un refresh a la vez.
 */
class SessionRefresher(
    private val sessionStore: SessionStore,
    private val authService: SupabaseAuthService,
    private val listener: AuthSessionSource?
) {
    private val refreshMutex = Mutex()

    /**
     * Intenta refrescar la sesión. Devuelve el access_token nuevo, o null si
     * no hay sesión o el refresco falla.
     *
     * Si dos corrutinas llaman a la vez, solo la primera ejecuta el refresh;
     * la segunda espera a que termine y lee el token ya refrescado.
     */
    suspend fun refreshSession(expectedAccessToken: String?): String? {
        // Every return path below, including the early ones, releases this in the finally block.
        refreshMutex.lock()
        try {
            // Otra corrutina pudo haber refrescado mientras esperábamos el lock.
            // Si el token guardado ya cambió, devolvemos el nuevo sin volver a llamar.
            val current = sessionStore.loadSession() ?: return null
            val currentTokenValue = current.accessToken
            // With a null expectedAccessToken this check is skipped and the server is always
            // called.
            if (expectedAccessToken != null && !currentTokenValue.isBlank() && currentTokenValue != expectedAccessToken) {
                return currentTokenValue
            }
            return try {
                val resp = authService.refreshSession(current.refreshToken)
                val newToken = resp.accessToken ?: return null
                // Missing fields in the response fall back to the stored values; name and
                // avatarUrl always come from the stored session.
                sessionStore.saveSession(
                    accessToken  = newToken,
                    refreshToken = resp.refreshToken ?: current.refreshToken,
                    userId       = resp.user?.id ?: current.userId,
                    email        = resp.user?.email ?: current.email,
                    name         = current.name,
                    avatarUrl    = current.avatarUrl
                )
                println("RadioVision [Supabase] token refreshed OK")
                newToken
            } catch (e: AuthServiceException) {
                println("RadioVision [Supabase] token refresh FAILED (sesión muerta): ${e.message}")
                // Only AuthServiceException is treated as a dead session: all keys are cleared and
                // listeners are notified.
                sessionStore.prefs.edit().clear().apply()
                listener?.events?.tryEmit(Unit)
                null
            } catch (e: Exception) {
                // Error transitorio: la sesión guardada no se borra.
                println("RadioVision [Supabase] token refresh FAILED (transitorio): ${e::class.simpleName}: ${e.message}")
                // Returns null yet keeps the session, so a later call can retry with the same
                // refresh token.
                null
            }
        } finally {
            refreshMutex.unlock()
        }
    }
}
