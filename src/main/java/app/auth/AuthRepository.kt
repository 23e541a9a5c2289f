/*
 * Signs users in with email and password or with a Google ID token through the remote auth
 * service, saves the returned tokens and user data in SessionStore, and returns any failure as an
 * AuthError instead of throwing. currentUser reads back from the same store, so it reflects the
 * last saved sign-in until signOut clears the preferences.
 */
package app.auth

import app.remote.AuthServiceException
import app.remote.SupabaseAuthService

/**
 * Coordina el servicio de autenticación y el almacén de sesión.
 */
class AuthRepository(
    private val authService: SupabaseAuthService,
    private val sessionStore: SessionStore
) {
    /** Usuario actual o null si no hay sesión. */
    val currentUser: AuthUser? get() {
        val s = sessionStore.loadSession() ?: return null
        val id = s.userId
        // loadSession already returns null for a blank user id, so this check only repeats that
        // rule.
        if (id.isBlank()) return null
        return AuthUser(id = id, email = s.email, name = s.name, avatarUrl = s.avatarUrl)
    }

    /** Inicia sesión con email y contraseña. */
    suspend fun signInWithEmail(email: String, password: String): AuthResult {
        return try {
            val session = authService.signInWithPassword(email, password)
            // Missing tokens or a missing user id are stored as empty strings, so loadSession
            // treats such a session as absent and currentUser stays null.
            sessionStore.saveSession(
                accessToken  = session.accessToken  ?: "",
                refreshToken = session.refreshToken ?: "",
                userId       = session.user?.id ?: "",
                email        = session.user?.email,
                name         = null,
                avatarUrl    = null
            )
            AuthSuccess
        } catch (e: AuthServiceException) {
            // Service errors keep their own message, and any other exception is reported as a
            // connectivity problem.
            AuthError(e.message ?: "Error desconocido.")
        } catch (e: Exception) {
            AuthError("Sin conexión. Verifica tu red e inténtalo de nuevo.")
        }
    }

    /** Inicia sesión con el token de identidad de un proveedor externo. */
    suspend fun signInWithProvider(
        provider: AuthProvider,
        idToken: String,
        nonce: String,
        name: String?,
        avatarUrl: String?
    ): AuthResult {
        return try {
            val session = when (provider) {
                // Each provider is mapped to the provider name that the service expects.
                AuthProvider.GOOGLE -> authService.signInWithIdToken("google", idToken, nonce)
            }
            sessionStore.saveSession(
                accessToken  = session.accessToken  ?: "",
                refreshToken = session.refreshToken ?: "",
                userId       = session.user?.id ?: "",
                email        = session.user?.email,
                name         = name,
                avatarUrl    = avatarUrl
            )
            AuthSuccess
        } catch (e: AuthServiceException) {
            AuthError(e.message ?: "Error desconocido.")
        } catch (e: Exception) {
            // Unlike email sign-in, other exceptions here report the exception's class name and
            // message.
            AuthError("Google excepcion: ${e::class.simpleName}: ${e.message}")
        }
    }

    /** Cierra sesión en el servidor y borra el estado local. */
    suspend fun signOut() {
        // The token has to be read before the preferences are cleared, because clearing removes
        // it.
        val accessToken = sessionStore.loadSession()?.accessToken
        sessionStore.prefs.edit().clear().apply()
        // The server call runs only if a token existed, and its errors are ignored because local
        // state is already gone.
        accessToken?.let { try { authService.signOut(it) } catch (e: Exception) {} }
    }
}
