/*
 * Renders the sign-in screen from the AuthViewModel's auth state and runs a Google sign-in from
 * the device's accounts. AuthSection collects authStateFlow and keeps the e-mail and password text
 * in remembered state. It passes these, with a coroutine scope and the context, to
 * LoginScreenContent. authenticate either writes an error into authStateMutable or hands an id
 * token to signInWithIdToken.
 */
package app.auth

import android.accounts.AccountManager
import android.content.Context
import android.util.Base64
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.account.AuthResult
import app.account.AuthViewModel
import app.account.Authenticated
import app.account.Error
import app.ui.login.LoginScreenContent
import java.util.UUID

/** The sign-in screen (e-mail and password, or Google) and its Google sign-in. */
object SortComparator {
    /** Sign-in screen; [onAuthenticated] runs once the view model holds a signed-in user. */
    @JvmStatic
    @Composable
    fun AuthSection(onAuthenticated: () -> Unit, viewModel: AuthViewModel) {
        // collectAsState recomposes the screen on every auth state change.
        val uiState = viewModel.authStateFlow.collectAsState()
        // The field text survives recomposition but not configuration changes, since this uses
        // remember rather than rememberSaveable.
        val emailState = remember { mutableStateOf("") }
        val passwordState = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Keyed on the state, the effect reruns on each change and calls onAuthenticated once each
        // time the state becomes Authenticated.
        LaunchedEffect(uiState.value) {
            if (uiState.value is Authenticated) onAuthenticated()
        }
        // The loading flag passed down is true only while the state is AuthResult.Loading.
        Scaffold { padding ->
            LoginScreenContent(
                padding, uiState.value is AuthResult.Loading, viewModel, scope, context,
                emailState, passwordState, uiState,
            )
        }
    }

    /**
     * Google sign-in stand-in (no Google Play services here): takes the device's Google account
     * from the AccountManager and hands the view model an unsigned id token naming its e-mail.
     */
    @JvmStatic
    suspend fun authenticate(context: Context, viewModel: AuthViewModel) {
        // Only the first account of type com.google is used. With none, the view model gets an
        // Error and no sign-in is attempted.
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
        if (account == null) {
            viewModel.authStateMutable.value = Error("No hay ninguna cuenta de Google en el dispositivo.")
            return
        }
        // One fresh nonce per attempt is put into the token payload and also passed to
        // signInWithIdToken.
        val nonce = UUID.randomUUID().toString()
        // Each part is URL-safe Base64 with no line breaks or padding, the form used for JWT
        // segments.
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val idToken = part("{\"alg\":\"none\"}") + "." + part("{\"email\":\"${account.name}\",\"nonce\":\"$nonce\"}") + "." + part("")
        viewModel.signInWithIdToken(idToken, null, nonce, account.name)
    }
}
