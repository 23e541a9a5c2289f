/*
 * Renders a settings screen that shows the active IPTV source with its account details, plus
 * sheets and dialogs for adding, editing, deleting and refreshing sources. IptvSourcesScreen asks
 * AccountViewModel to load account status once, collects its uiState with lifecycle awareness, and
 * owns the boolean flags that open the edit sheet, delete dialog, add sheet and refresh dialog. It
 * hands those flags to the top bar and the scaffold content, so either side can open a sheet or
 * dialog. IptvSourcesContent renders a RefreshSuccess state and branches on source type: M3U
 * sources get a short summary, while every other type gets Xtream account rows and a refresh
 * button. The add and edit sheets keep their form fields in remembered state and pass values and
 * change callbacks to stateless content composables, which call onSave.
 */
package ui.settings

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.AccountViewModel
import app.account.RefreshSuccess
import model2.ProviderConfig
import model2.SourceType
import org.koin.compose.viewmodel.koinViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One label/value line. The label uses onSurfaceVariant, and the value is bold in the given color,
 * which defaults to onBackground.
 */
@Composable
fun AccountInfoRow(label: String, value: String, color: Color = MaterialTheme.colorScheme.onBackground) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the label take all leftover width. That pins the value to the right
        // edge, and a long label wraps instead of pushing the value off screen.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = color,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Holds the new-source form and shows it in a modal sheet. The typed values go to
 * AddProviderSheetContent, which decides when and how to call onSave.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddProviderSheet(
    onDismiss: () -> Unit,
    onSave: (String, String, String, String) -> Unit,
) {
    // These states are remembered inside the sheet. They reset to empty each time AddProviderSheet
    // leaves and re-enters composition, so a reopened sheet starts blank.
    val providerName = remember { mutableStateOf("") }
    val sourceUrl = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    // showCredentials is passed as the MutableState itself rather than as a value plus a callback.
    // The content can therefore flip it directly.
    val showCredentials = remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.surfaceVariant,
        focusedLabelColor = MaterialTheme.colorScheme.primary,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        cursorColor = MaterialTheme.colorScheme.primary
    )

    // Swiping down or tapping outside calls onDismiss, the same as the back action, and the typed
    // values are dropped.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        AddProviderSheetContent(
            onBackClick = onDismiss,
            showCredentials = showCredentials,
            fieldColors = fieldColors,
            providerName = providerName.value,
            onProviderNameChange = { providerName.value = it },
            sourceUrl = sourceUrl.value,
            onSourceUrlChange = { sourceUrl.value = it },
            username = username.value,
            onUsernameChange = { username.value = it },
            password = password.value,
            onPasswordChange = { password.value = it },
            passwordVisible = passwordVisible.value,
            onPasswordVisibilityToggle = { passwordVisible.value = !passwordVisible.value },
            onSave = onSave,
        )
    }
}

/**
 * The error-styled confirm button calls onConfirm. The primary-styled dismiss button and an
 * outside tap both call onDismiss.
 */
@Composable
fun DeleteConfirmationDialog(
    itemName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = MaterialTheme.colorScheme.surface,
        title = { DeleteConfirmationText(itemName).invoke(currentComposer, 0) },
        text = ButtonStrings.deleteDialogText,
        confirmButton = {
            DeleteConfirmErrorButton(
                onClick = onConfirm,
                modifier = Modifier
            )
        },
        dismissButton = {
            DeleteConfirmPrimaryButton(
                onClick = onDismiss,
                modifier = Modifier
            )
        }
    )
}


/**
 * Edits an existing source, seeding every field from config. Five strings are forwarded unchanged
 * to the content through onSave.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProviderSheet(
    config: ProviderConfig,
    onClose: () -> Unit,
    onSave: (String, String, String, String, String) -> Unit,
) {
    // remember has no key, so the fields are seeded only on first composition. If config changes
    // while the sheet stays open, the fields keep their earlier values.
    val name = remember { mutableStateOf(config.name) }
    val url = remember { mutableStateOf(config.baseUrl) }
    val username = remember { mutableStateOf(config.username) }
    val password = remember { mutableStateOf(config.password) }
    val epgUrl = remember { mutableStateOf(config.epgUrl) }
    val passwordVisible = remember { mutableStateOf(false) }
    // The starting credentials are kept apart from the editable ones, so the content can compare
    // the edited username and password against them.
    val initialUsername = remember { mutableStateOf(config.username) }
    val initialPassword = remember { mutableStateOf(config.password) }
    // This is true only when config has both a blank username and a blank password. It is computed
    // once from the starting values and never updated here.
    val saveState = remember { mutableStateOf(config.username.isBlank() && config.password.isBlank()) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.surfaceVariant,
        focusedLabelColor = MaterialTheme.colorScheme.primary,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        cursorColor = MaterialTheme.colorScheme.primary
    )

    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        EditProviderSheetContent(
            onClose = onClose,
            fieldColors = fieldColors,
            onSave = onSave,
            name = name.value,
            onNameChange = { name.value = it },
            url = url.value,
            onUrlChange = { url.value = it },
            username = username.value,
            onUsernameChange = { username.value = it },
            password = password.value,
            onPasswordChange = { password.value = it },
            passwordVisible = passwordVisible.value,
            onPasswordVisibilityToggle = { passwordVisible.value = !passwordVisible.value },
            saveState = saveState.value,
            epgUrl = epgUrl.value,
            onEpgUrlChange = { epgUrl.value = it },
            initialUsername = initialUsername.value,
            initialPassword = initialPassword.value,
        )
    }
}

/**
 * A full-width pill button 52dp tall. RoundedCornerShape(50) means 50 percent corners, so the ends
 * are fully round.
 */
@Composable
fun FilledActionButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor         = MaterialTheme.colorScheme.primary,
            contentColor           = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.18f),
            disabledContentColor   = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    ) {
        FilledActionButtonContent(icon = icon, label = label, modifier = Modifier)
    }
}

// CONTENIDO DE LA PANTALLA DE FUENTES IPTV

@Composable
fun IptvSourcesContent(
    uiState: RefreshSuccess,
    onRefreshClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onAddSourceClick: () -> Unit,
    modifier: Modifier,
) {
    // Only the success state reaches this composable, so the provider config and account info are
    // always present.
    val pc   = uiState.providerConfig
    val info = uiState.accountInfo

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        Spacer(Modifier.height(8.dp))

        Text(
            text       = "Fuente activa",
            color      = MaterialTheme.colorScheme.onBackground,
            style      = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier              = Modifier.fillMaxWidth(),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val displayName = if (pc.name.isBlank()) providerNameFromUrl(pc.baseUrl) else pc.name
            Text(
                text       = displayName,
                color      = MaterialTheme.colorScheme.onBackground,
                style      = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier   = Modifier.weight(1f),
            )
            Icon(
                imageVector        = Icons.Default.CheckCircle,
                contentDescription = "Activa",
                tint               = MaterialTheme.colorScheme.primary,
                modifier           = Modifier.size(24.dp),
            )
        }

        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
        Spacer(Modifier.height(8.dp))


        // Only SourceType.M3U takes the short branch. Every other source type is shown with the
        // Xtream rows.
        val isM3u = pc.sourceType == SourceType.M3U

        if (isM3u) {

            AccountInfoRow("Tipo de fuente", "Lista M3U directa",
                color = Color(0xFF00C8A0))

            // An M3U source reports only live channels, so movies and series are fixed at 0. With
            // 120 channels the row reads "120 - 0 - 0". A count of zero or less shows "- - -".
            val ch = info.channelCount
            AccountInfoRow(
                "Canales - Películas - Series",
                if (ch > 0) "$ch - 0 - 0" else "- - -",
            )
        } else {

            // The exact string "Active" is shown as "Activo" in teal. Any other status text is
            // shown raw in the error color.
            AccountInfoRow(
                "Estado Xtream",
                info.status.let { if (it == "Active") "Activo" else it },
                color = if (info.status == "Active") Color(0xFF00C8A0)
                        else MaterialTheme.colorScheme.error,
            )
            // Expiry comes as epoch seconds; an unparsable value is shown as is
            val expDateStr = if (!info.expDate.isBlank()) {
                // A blank value shows "-". Otherwise the seconds are multiplied by 1000 to get
                // milliseconds, and the date is formatted in Spanish in the device's time zone.
                // Non-numeric text makes toLong throw, which the catch handles.
                try {
                    val date = java.util.Date(info.expDate.toLong() * 1000L)
                    java.text.SimpleDateFormat("d 'de' MMMM 'de' yyyy",
                        java.util.Locale("es"))
                        .format(date)
                } catch (e: Exception) {
                    info.expDate
                }
            } else "-"
            AccountInfoRow("Fecha de expiración", expDateStr)
            AccountInfoRow("Conexiones simultáneas", info.maxConnections.toString())

            val series = info.seriesCount
            val movies = info.movieCount
            val live   = info.channelCount
            // A negative count means unknown, and each one is dashed on its own. Live 500, movies
            // -1 and series 20 gives "500 - - - 20". Only when all three are negative does the row
            // collapse to "- - -".
            val seriesStr = if (live < 0 && movies < 0 && series < 0) "- - -"
                else "${if (live >= 0) "$live" else "-"} - ${if (movies >= 0) "$movies" else "-"} - ${if (series >= 0) "$series" else "-"}"
            AccountInfoRow("Canales - Películas - Series", seriesStr)

            // A negative timestamp means no refresh has happened yet. Unlike expDate, this value
            // is used directly as epoch milliseconds, with no multiplication.
            val lastRefreshStr = if (info.lastRefreshAt < 0L) "Nunca"
            else java.text.SimpleDateFormat("d MMM yyyy, HH:mm", java.util.Locale("es"))
                .format(java.util.Date(info.lastRefreshAt))
            AccountInfoRow("Última actualización", lastRefreshStr)
        }

        Spacer(Modifier.height(24.dp))

        // Refreshing applies only to non-M3U sources. While a refresh runs, the button shows
        // "Actualizando…" and is disabled, so it cannot start a second refresh.
        if (!isM3u) {
            val isRefreshing = uiState.isRefreshing
            FilledActionButton(
                icon = Icons.Default.Refresh,
                label = if (isRefreshing) "Actualizando…" else "Actualizar",
                enabled = !isRefreshing,
                onClick = onRefreshClick,
            )
            Spacer(Modifier.height(10.dp))
        }
        // Delete is offered for both source types and is centered in the column.
        TextButton(
            onClick  = onDeleteClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            colors   = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colorScheme.error),
            content  = ButtonStrings.deleteSourceButtonContent,
        )

        Spacer(Modifier.height(32.dp))
        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
        Spacer(Modifier.height(16.dp))

        Text(
            text       = "Otras fuentes",
            color      = MaterialTheme.colorScheme.onBackground,
            style      = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(12.dp))
        // alpha(0.38f) makes the button look disabled, but it stays clickable and still calls
        // onAddSourceClick.
        OutlinedButton(
            onClick  = onAddSourceClick,
            modifier = Modifier.alpha(0.38f),
            shape    = RoundedCornerShape(50),
            border   = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            colors   = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.primary),
            content  = ButtonStrings.addSourceButtonContent,
        )

        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun IptvSourcesScreen(
    onBack: () -> Unit,
    onAddSource: () -> Unit,
    onDelete: () -> Unit,
    onPrimaryMenuAction: () -> Unit,
    onSecondaryMenuAction: () -> Unit,
    onSourceSaved: () -> Unit,
    viewModel: AccountViewModel = koinViewModel(),
) {
    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // Leaving and returning to the screen reloads the account status.
    LaunchedEffect(Unit) {
        viewModel.loadAccountStatus()
    }
    // Collection pauses while the lifecycle is below STARTED, so the screen does not consume
    // updates in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // These flags are shared by the top bar and the scaffold content. The top bar gets
    // showEditSheet so its menu can open the edit sheet that the content renders.
    val showEditSheet = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showAddSheet = remember { mutableStateOf(false) }
    val showRefreshDialog = remember { mutableStateOf(false) }
    // The overflow menu's open state goes only to the top bar.
    val menuExpanded = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            IptvSourcesTopBar(
                uiState = uiState.value,
                onBack = onBack,
                menuExpanded = menuExpanded,
                onPrimaryMenuAction = onPrimaryMenuAction,
                onSecondaryMenuAction = onSecondaryMenuAction,
                showEditSheet = showEditSheet,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        IptvSourcesScaffoldContent(
            padding = padding,
            viewModel = viewModel,
            onDelete = onDelete,
            onSourceSaved = onSourceSaved,
            uiState = uiState.value,
            showDeleteDialog = showDeleteDialog,
            showRefreshDialog = showRefreshDialog,
            showAddSheet = showAddSheet,
            showEditSheet = showEditSheet,
        )
    }
}

// ---------------------------------------------------------------------------
// Diálogos y hojas modales
// ---------------------------------------------------------------------------

@Composable
fun RefreshProgressDialog(progress: Float, message: String) {
    // onDismissRequest does nothing and confirmButton is empty, so back presses and outside taps
    // cannot close the dialog. The caller must stop composing it when the refresh ends.
    AlertDialog(
        onDismissRequest = {},
        containerColor   = MaterialTheme.colorScheme.surface,
        title            = ButtonStrings.refreshDialogTitle,
        text             = { RefreshProgressContent(message = message, progress = progress) },
        confirmButton    = {},
    )
}


fun providerNameFromUrl(url: String): String {
    return try {
        // A URL without a scheme, such as "example.com", parses with a null host, so the whole
        // string is used as the host instead. It still yields "Example".
        val host = Uri.parse(url).host ?: url
        val cleaned = host.removePrefix("www.")
        val parts = cleaned.split(".")
        // A host with a single label, such as "localhost", is returned unchanged. So is an empty
        // input, because splitting "" gives one empty part. Any exception during parsing returns
        // the raw url.
        if (parts.size >= 2) parts[parts.size - 2].replaceFirstChar { it.uppercaseChar() }
        else host
    } catch (e: Exception) { url }
}
