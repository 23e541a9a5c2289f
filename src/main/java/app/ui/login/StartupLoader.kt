/*
 * Suspends until SortComparator.authenticate, called with the given context and view model,
 * returns.
 */
package app.ui.login

import android.content.Context
import app.account.AuthViewModel
import app.auth.SortComparator

suspend fun StartupLoader(context: Context, store: AuthViewModel) {
    SortComparator.authenticate(context, store)
}
