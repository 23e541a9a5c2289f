/*
 * Renders the login form and wires it to the auth view model, with all input state hoisted to the
 * caller. The email and password MutableStates are read during composition, so each keystroke
 * recomposes this function and recomputes the enable flags. The isLoading flag disables both
 * fields and both buttons, while uiState picks what shows in the status slot above the sign-in
 * button. Sign-in passes the current field values to AuthViewModel.login, and the outlined button
 * instead launches StartupLoader on the supplied coroutine scope without needing typed
 * credentials.
 */
package app.ui.login

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.account.AuthResult
import app.account.AuthViewModel
import app.account.Error
import app.account.AuthResult.Loading
import app.ui.AppFonts
import app.ui.tabs.spacerHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LoginScreenContent(
    innerPadding: PaddingValues,
    isLoading: Boolean,
    repository: AuthViewModel,
    scope: CoroutineScope,
    context: Context,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    uiState: State<AuthResult>,
) {
    // The text fields and the outlined button depend only on loading, so they stay usable while
    // the fields are empty.
    val fieldsEnabled = !isLoading
    val enabled = !isLoading && !emailState.value.isBlank() && !passwordState.value.isBlank()
    // Scrolling plus imePadding keep the lower buttons reachable when the soft keyboard takes
    // space; both paddings come before verticalScroll, so they stay fixed around the scrolling
    // content.
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 32.dp).verticalScroll(rememberScrollState()).imePadding(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Image(
            painter = painterResource(R.drawable.lovercast_logo),
            contentDescription = null,
            modifier = Modifier.size(136.dp).offset(y = (12.0).dp),
        )
        Text(text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("LoverCast")
            }
        }, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center, style = MaterialTheme.typography.displaySmall)
        spacerHeight(8.0f, Modifier)
        Text(text = "Inicia sesi\u00f3n para disfrutar de tu contenido favorito", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        spacerHeight(32.0f, Modifier)
        // The enabled check is repeated here because this lambda also fires from the keyboard Done
        // action, which ignores the button's disabled state.
        val onSignIn = { if (enabled) repository.login(emailState.value, passwordState.value) }
        val email = emailState.value
        // With no keyboardActions given, the Next key falls back to moving focus onward, normally
        // to the password field.
        val emailKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        val onEmailChange: (String) -> Unit = { emailState.value = it }
        OutlinedTextField(value = email, onValueChange = onEmailChange, modifier = Modifier.fillMaxWidth(), enabled = fieldsEnabled, label = SearchScreenCallbacks.emailLabel, keyboardOptions = emailKeyboardOptions, singleLine = true)
        Spacer(modifier = Modifier.height(12.dp))
        val password = passwordState.value
        val passwordKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        // Done on the password keyboard submits the same way as the button, through onSignIn.
        val keyboardActions = KeyboardActions(onDone = { onSignIn() })
        val onPasswordChange: (String) -> Unit = { passwordState.value = it }
        // PasswordVisualTransformation masks only what is drawn; passwordState still holds the
        // plain text passed to login.
        OutlinedTextField(value = password, onValueChange = onPasswordChange, modifier = Modifier.fillMaxWidth(), enabled = fieldsEnabled, label = SearchScreenCallbacks.passwordLabel, visualTransformation = PasswordVisualTransformation(), keyboardOptions = passwordKeyboardOptions, keyboardActions = keyboardActions, singleLine = true)
        spacerHeight(24.0f, Modifier)
        // Loading shows a spinner and Error shows its message in the error colour; any other
        // result leaves this slot empty.
        when (val state = uiState.value) {
            is Loading -> CircularProgressIndicator()
            is Error -> Text(text = state.message, modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            else -> {}
        }
        spacerHeight(16.0f, Modifier)
        Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth().height(52.dp), enabled = enabled, content = SearchScreenCallbacks.signInButtonContent)
        Spacer(modifier = Modifier.height(24.dp))
        // The two dividers split the row's leftover width equally through weight(1f), which
        // centres the separator text.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            HorizontalDivider(modifier = Modifier.weight(1f))
            Text(text = "  o  ", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            HorizontalDivider(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The outlined button's text and its border use the same colour literal so they match.
        val buttonColors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF00C8A0))
        val border = BorderStroke(1.5.dp, Color(0xFF00C8A0))
        // onClick is not a suspend context, so StartupLoader runs in a coroutine on the caller's
        // scope, which also decides when it is cancelled.
        val onClick: () -> Unit = { scope.launch { StartupLoader(context, repository) } }
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().height(52.dp), enabled = fieldsEnabled, colors = buttonColors, border = border, content = SearchScreenCallbacks.outlinedButtonContent)
        Spacer(modifier = Modifier.height(24.dp))
    }
}
