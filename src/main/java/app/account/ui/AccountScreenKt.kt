/*
 * Builds the account screen in Compose. AccountScreen reads the signed-in user, the provider
 * config and the stored account info through injected dependencies, then picks a display name. It
 * creates the shared state for sync progress, the logout dialog and the last-sync time. It passes
 * all of this to GenresScreenEffect and invokes the result with the Scaffold content padding, so
 * that callee reads and writes the same state objects. The remaining composables are reusable
 * pieces: a section title, a list row, a circular avatar and a blocking sync-progress dialog.
 */
package app.account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.koin.compose.koinInject
import app.auth.AuthRepository
import app.library.AccountPrefsStore
import app.library.AccountRepository
import app.library.AccountSyncService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun AccountScreen(
    onClose: () -> Unit,
    onLogout: () -> Unit,
    showLogoutDialog: Boolean,
    authRepository: AuthRepository = koinInject(),
    accountRepository: AccountRepository = koinInject(),
    prefsStore: AccountPrefsStore = koinInject(),
    syncService: AccountSyncService = koinInject()
) {
    // These `remember` blocks have no keys, so each source is read once when the screen enters
    // composition and is not re-read on recomposition, even if the repositories later hold
    // different values.
    val authUser = remember { authRepository.currentUser }
    val providerConfig = remember { accountRepository.loadConfig() }
    val accountInfo = remember { prefsStore.getAccountInfo() }

    // Falls back in order: user name, then provider username, then email, then "Usuario". For
    // example, with no signed-in user and a config username of "radio1", the result is "radio1".
    val userName = authUser?.name
        ?: providerConfig?.username
        ?: authUser?.email
        ?: "Usuario"
    val email = authUser?.email
    val avatarUrl = authUser?.avatarUrl

    val coroutineScope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // These state holders are created here but only mutated by the code they are passed to, which
    // keeps the dialog, progress and label in step across recompositions.
    val syncing = remember { mutableStateOf(false) }
    val syncProgress = remember { mutableFloatStateOf(0f) }
    val syncLabel = remember { mutableStateOf("") }
    val showLogout = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Private preferences file that stores the last sync time as epoch milliseconds under
    // "last_account_sync". A missing key reads as 0.
    val prefs = remember { context.getSharedPreferences("radiovision_sync", Context.MODE_PRIVATE) }
    // Held in state so writing a new timestamp recomposes the screen and refreshes the label
    // below.
    val lastSyncAt = remember { mutableStateOf(prefs.getLong("last_account_sync", 0L)) }
    // Keyed on the timestamp, so the label is rebuilt only when it changes. A value of 0 is
    // treated as never synced.
    val lastSyncLabel = remember(lastSyncAt.value) {
        val millis = lastSyncAt.value
        if (millis == 0L) {
            "Nunca sincronizado"
        } else {
            // Uses the device locale and time zone. A new formatter is built on each
            // recomputation, so it is never shared across threads.
            val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            "Última sincronización: ${formatter.format(Date(millis))}"
        }
    }

    Scaffold(
        topBar = { ButtonContents(onClose) },
        snackbarHost = { SnackbarHost(snackbar) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        GenresScreenEffect(
            userName,
            email,
            onLogout,
            showLogoutDialog,
            accountInfo,
            avatarUrl,
            showLogout,
            coroutineScope,
            syncService,
            prefs,
            lastSyncLabel,
            syncing,
            snackbar,
            syncProgress,
            syncLabel,
            lastSyncAt
        )(padding)
    }
}

@Composable
fun SectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

@Composable
fun AccountItem(
    icon: ImageVector,
    text: String,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    enabled: Boolean = true,
    isExternalLink: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Rows that are disabled or that are external links are drawn at 0.38 alpha. An external link
    // that is still enabled stays clickable despite looking dimmed.
    val alpha = if (enabled && !isExternalLink) 1f else 0.38f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .then(if (onClick != null && enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.SemiBold,
            color = textColor
        )
    }
}

@Composable
fun ProfileAvatar(
    name: String,
    icon: ImageVector,
    highlight: Boolean,
    avatarUrl: String? = null
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(
                    if (highlight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
                ),
            contentAlignment = Alignment.Center
        ) {
            // The remote image is loaded only for a highlighted avatar with a non-null URL. Every
            // other case shows the tinted icon on the circular background.
            if (highlight && avatarUrl != null) {
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                )
            } else {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = if (highlight) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = name,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

@Composable
fun SyncProgressDialog(progress: Float, label: String) {
    // The dismiss handler is empty and there is no confirm button, so back presses and outside
    // taps do not close the dialog. It disappears only when the caller stops composing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { Text("Sincronizando") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The progress lambda is read when the indicator draws, and the indicator treats
                // it as a fraction from 0 to 1.
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                Text(text = label, style = MaterialTheme.typography.bodySmall)
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    )
}
