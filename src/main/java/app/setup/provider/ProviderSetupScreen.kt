/*
 * Holds each form field, its error message and the input mode in remembered state. The same state
 * objects go to the keyboard submit action, to the Connect button's submitSetup and to the
 * per-field change handler, which read and write them directly. The mode flag decides which fields
 * show and which one ends the form. A LaunchedEffect keyed on the login state reacts to each new
 * state from the view model, and an ErrorState2 is shown as text above the button.
 */
package app.setup.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.ErrorState2
import app.account.IdleState
import app.account.LoginViewModel
import base.ProviderSetupActions
import kotlinx.coroutines.CoroutineScope

/**
 * The screen the app opens while no IPTV source is configured: Xtream credentials (server URL,
 * user, password) or an M3U link, validated with the provider and saved; [onDone] runs once the
 * source is saved, with the validation state back to idle so that the screen asks again next time.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProviderSetupScreen(viewModel: LoginViewModel, onDone: () -> Unit) {
    val loginState = viewModel.loginStateFlow.collectAsState()
    // A boolean input mode: ProviderSetupActions.isM3uSelected turns it into the M3U flag used
    // below, and the toggle button flips it.
    val mode = remember { mutableStateOf(false) }
    // Field values are nullable, and each field shows null as empty text.
    val name = remember { mutableStateOf<String?>("") }
    val url = remember { mutableStateOf<String?>("") }
    val user = remember { mutableStateOf<String?>("") }
    val password = remember { mutableStateOf<String?>("") }
    // One flag serves every secret field. Only the password field is secret, so the flag drives
    // that field's masking and its eye icon.
    val showPassword = remember { mutableStateOf(false) }
    // A non-null error marks its field as in error and appears as supporting text under it; null
    // hides both.
    val nameError = remember { mutableStateOf<String?>(null) }
    val urlError = remember { mutableStateOf<String?>(null) }
    val userError = remember { mutableStateOf<String?>(null) }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val focusManager = LocalFocusManager.current
    // Keyed on the state value, so the effect restarts with every new login state. Its callback
    // sets the view model back to IdleState before it calls onDone.
    LaunchedEffect(loginState.value, VisibilityChangeCollector({ viewModel.loginState.value = IdleState; onDone() }, loginState, null) as suspend CoroutineScope.() -> Unit)
    // Uses the same state objects as the Connect button, so pressing Done on the last field and
    // tapping Connect submit identical input.
    val submit = ProviderKeyboardAction(focusManager, viewModel, url, user, password, name, mode, urlError, userError, passwordError, nameError)
    val m3u = ProviderSetupActions.isM3uSelected(mode)

    @Composable
    fun Field(state: MutableState<String?>, error: MutableState<String?>, label: String, placeholder: String, last: Boolean, secret: Boolean = false) {
        OutlinedTextField(
            value = state.value.orEmpty(),
            onValueChange = TextChangeHandler(viewModel, state, error, 0),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            isError = error.value != null,
            supportingText = error.value?.let { { Text(it) } },
            singleLine = true,
            visualTransformation = if (secret && !showPassword.value) PasswordVisualTransformation() else VisualTransformation.None,
            trailingIcon = if (secret) ({ IconButton({ showPassword.value = !showPassword.value }, content = PasswordVisibilityIcon(showPassword) as @Composable () -> Unit) }) else null,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (secret) KeyboardType.Password else KeyboardType.Uri,
                imeAction = if (last) ImeAction.Done else ImeAction.Next,
            ),
            keyboardActions = if (last) KeyboardActions(onDone = submit) else KeyboardActions(),
        )
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 28.dp)
                .verticalScroll(rememberScrollState()).imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            Text("Configura tu fuente IPTV", style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Field(name, nameError, "Nombre", if (m3u) "TDT Channels" else "Mi IPTV", last = false)
            // In M3U mode the URL is the last field, so Done submits from it; otherwise the
            // password is last.
            Field(url, urlError, if (m3u) "URL de la lista M3U" else "URL del proveedor",
                if (m3u) "https://example.com/lista.m3u" else "http://proveedor.com:8080", last = m3u)
            // User and password are hidden in M3U mode, but their state stays remembered, so
            // switching back restores what was typed.
            if (!m3u) {
                Field(user, userError, "Usuario", "usuario", last = false)
                Field(password, passwordError, "Contraseña", "contraseña", last = true, secret = true)
            }
            (loginState.value as? ErrorState2)?.let {
                Text(it.message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            }
            Button(onClick = { ProviderSetupActions.submitSetup(url, focusManager, viewModel, user, password, name, mode, urlError, userError, passwordError, nameError) }, modifier = Modifier.fillMaxWidth()) {
                Text(if (m3u) "Conectar lista M3U" else "Conectar")
            }
            // Switching mode calls resetError on the view model as well as flipping the flag. The
            // field values are left as they are.
            TextButton(onClick = { mode.value = !mode.value; viewModel.resetError() }) {
                Text(if (m3u) "Tengo usuario y contraseña (Xtream)" else "Solo tengo un enlace M3U")
            }
        }
    }
}
