/*
 * Success result of an AuthResult that carries the authenticated user.
 */
package app.account

import app.auth.AuthUser

data class Authenticated(
    val user: AuthUser,
) : AuthResult()
