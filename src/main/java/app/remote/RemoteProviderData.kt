package app.remote

import kotlinx.serialization.Serializable

// Credentials for an Xtream provider. `baseUrl` is the Xtream endpoint and is the only required field.
@Serializable
data class RemoteProviderData(
    val baseUrl: String,
    val username: String = "",
    val password: String = "",
    val epgUrl: String = "",
    val name: String = "",
)
