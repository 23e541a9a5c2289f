/*
 * Authenticates against an Xtream server, turns the response into an account, saves it and warms
 * the repository. It then copies the subscription details into account prefs before reporting
 * LoginSuccess through loginState. A null account means the credentials were rejected. A timeout
 * and any other exception each map to their own ErrorState2 message; the timeout catch must come
 * first, since it is also an Exception.
 */
package app.account

suspend fun LoginViewModel.login(serverUrl: String, username: String, password: String, profileName: String) {
    try {
        val response = service.authenticate(serverUrl, username, password)
        val account = createXtreamAccount(response, serverUrl, username, password, profileName)
        if (account == null) {
            loginState.value = ErrorState2("Credenciales incorrectas. Verifica usuario y contraseña.")
            return
        }

        repository.saveConfig(account)
        repository.warmUp()

        val userData = response.userInfo
        val tier = userData?.status.orEmpty()
        val expiry = userData?.expDate.orEmpty()
        // A missing or non-numeric limit counts as 1 connection; active connections default to 0.
        val conns = userData?.maxConnections?.toIntOrNull() ?: 1
        val activeConns = userData?.activeConnections?.toIntOrNull() ?: 0

        // Content counts and the refresh time are set to -1 for the new account, so values from an
        // earlier account do not carry over.
        accountInfoRepository.prefs.edit()
            .putString("status", tier)
            .putString("exp_date", expiry)
            .putInt("max_connections", conns)
            .putInt("active_cons", activeConns)
            .putInt("channel_count", -1)
            .putInt("movie_count", -1)
            .putInt("series_count", -1)
            .putLong("last_refresh_at", -1L)
            .apply()

        loginState.value = LoginSuccess
    } catch (e: io.ktor.client.plugins.HttpRequestTimeoutException) {
        loginState.value = ErrorState2("El servidor no respondió en el tiempo esperado.")
    } catch (e: Exception) {
        loginState.value = ErrorState2("No se puede conectar al servidor. Verifica la URL.")
    }
}
