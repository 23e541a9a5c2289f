/*
 * Checks an M3U URL with the session-token fetcher, then saves it as an M3U provider with empty
 * credentials and EPG URL. It warms the repository and reports LoginSuccess. A failed check, a
 * timeout or any other exception sets an ErrorState2 instead.
 */
package app.account

import model2.ProviderConfig
import model2.SourceType

suspend fun LoginViewModel.validateM3u(url: String, profileName: String) {
    try {
        // A false result means the link is not accepted as a list, and nothing is saved.
        if (!m3uService.fetchEncodedSessionToken(url)) {
            loginState.value = ErrorState2("La URL no parece una lista M3U válida. Verifica el enlace.")
            return
        }

        repository.saveConfig(
            ProviderConfig(
                baseUrl = url,
                username = "",
                password = "",
                epgUrl = "",
                name = profileName,
                sourceType = SourceType.M3U
            )
        )
        repository.warmUp()
        loginState.value = LoginSuccess
    } catch (e: io.ktor.client.plugins.HttpRequestTimeoutException) {
        loginState.value = ErrorState2("El servidor no respondió en el tiempo esperado.")
    } catch (e: Exception) {
        loginState.value = ErrorState2("No se puede conectar al servidor. Verifica la URL.")
    }
}
