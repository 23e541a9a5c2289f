/*
 * Turns an Xtream login response into a provider configuration typed SourceType.XTREAM, built from
 * the given URL, credentials and name, or into null when the response grants no access.
 */
package app.account

import model2.ProviderConfig
import model2.SourceType
import data.remote.dto.XtreamAuthDto

// Moved here from app/support/SharedHelpers.kt's companion (a grab-bag left out of the build),
// beside its caller LoginCoroutine.
fun createXtreamAccount(
    response: XtreamAuthDto,
    baseUrl: String,
    username: String,
    password: String,
    name: String,
): ProviderConfig? {
    val userInfo = response.userInfo ?: return null
    // Only an exact "Active" status with auth equal to 1 yields an account; a missing
    // userInfo also gives null.
    return if (userInfo.status == "Active" && userInfo.auth == 1) ProviderConfig(
        baseUrl,
        username,
        password,
        "",
        name,
        SourceType.XTREAM,
    ) else null
}

