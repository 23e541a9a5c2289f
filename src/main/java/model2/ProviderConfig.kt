/*
 * Holds one source's baseUrl, username, password, epgUrl, name and SourceType.
 */
package model2

data class ProviderConfig(val baseUrl: String, val username: String, val password: String, val epgUrl: String, val name: String, val sourceType: SourceType)
