/*
 * Supplies the building blocks of the IPTV sources screen: fixed composable slots for labels and
 * titles, the top bar and its menu, the scaffold body, the add and edit sheets, and two
 * AccountViewModel extensions. The bar, menu and sheets take their open flags as MutableState
 * owned by the caller, so closing the menu or opening the edit sheet writes straight into the
 * screen's state. Saving and deleting follow one order: change the provider config, reset the
 * stored account info to an empty AccountInfo, then call loadAccountStatus so the screen reads the
 * source again.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.AccountState
import app.account.AccountViewModel
import app.account.RefreshSuccess
import model2.AccountInfo
import model2.ProviderConfig
import model2.SourceType

// The IPTV sources screen's pieces that its files call and the tree does not hold.

/** Fixed slots of the sources screen: delete and add-source labels, the refresh dialog's title. */
object ButtonStrings {
    /**
     * A null slot, so the delete dialog gets no body text.
     */
    val deleteDialogText: (@Composable () -> Unit)? = null
    val deleteSourceButtonContent: @Composable RowScope.() -> Unit = { with(DeleteLabel) { invoke() } }
    val addSourceButtonContent: @Composable RowScope.() -> Unit = { with(AddSourceLabel) { invoke() } }
    /**
     * The title slot calls the singleton's two-argument form directly, passing the current
     * composer and 0 as its change flags.
     */
    val refreshDialogTitle: @Composable () -> Unit = { UpdatingSourceTextLambda.INSTANCE.invoke(currentComposer, 0) }
}

/** The slots the content classes ask for by number: the menu icon and the "No disponible" dialog. */
object ButtonStringsComposableSingletons {
    private val moreOptions: @Composable () -> Unit = { MoreOptionsIconLambda.INSTANCE.invoke(currentComposer, 0) }
    private val unavailableTitle: @Composable () -> Unit = { IptvSourcesUnavailableComposable.instance.invoke(currentComposer, 0) }
    /**
     * Each getter returns the same stored lambda instance every time, so the slots get a stable
     * value across recompositions; getLambda11 returns null, leaving its slot empty.
     */
    fun getLambda2(): @Composable () -> Unit = moreOptions
    fun getLambda10(): @Composable () -> Unit = unavailableTitle
    fun getLambda11(): (@Composable () -> Unit)? = null
}

@Composable
fun DeleteConfirmErrorButton(onClick: () -> Unit, modifier: Modifier) {
    // Transparent container with the error colour as content colour, so only the delete label is
    // drawn, in red.
    Button(onClick, modifier, colors = ButtonDefaults.buttonColors(Color.Transparent, MaterialTheme.colorScheme.error)) {
        with(DeleteLabel) { invoke() }
    }
}

@Composable
fun DeleteConfirmPrimaryButton(onClick: () -> Unit, modifier: Modifier) {
    // Same transparent style, with the primary colour and the cancel label.
    Button(onClick, modifier, colors = ButtonDefaults.buttonColors(Color.Transparent, MaterialTheme.colorScheme.primary)) {
        with(CancelButtonLambda) { invoke() }
    }
}

@Composable
fun FilledActionButtonContent(icon: ImageVector, label: String, modifier: Modifier) {
    // This draws only the icon and label and handles no click, so whatever contains it must supply
    // the action.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(label, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun RefreshProgressContent(message: String, progress: Float) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The lambda form reads progress at draw time; LinearProgressIndicator treats it as a
        // fraction from 0 to 1.
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}

/** Top bar: title, back arrow and, while a source is shown, the menu (edit, primary, secondary). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IptvSourcesTopBar(
    uiState: AccountState,
    onBack: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    onPrimaryMenuAction: () -> Unit,
    onSecondaryMenuAction: () -> Unit,
    showEditSheet: MutableState<Boolean>,
) {
    TopAppBar(
        title = { IptvSourcesTitleComposable.instance.invoke(currentComposer, 0) },
        navigationIcon = { IconButton(onClick = onBack) { BackIconLambda.INSTANCE.invoke(currentComposer, 0) } },
        actions = { TopBarActionsContent(uiState is RefreshSuccess, menuExpanded, onPrimaryMenuAction, onSecondaryMenuAction, showEditSheet)(this) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.onBackground,
            navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
            actionIconContentColor = MaterialTheme.colorScheme.onBackground,
        ),
    )
}

/** The top bar menu's items; each closes the menu first. */
@Composable
fun IptvSourcesMenuItems(onPrimary: () -> Unit, onSecondary: () -> Unit, expanded: MutableState<Boolean>, showEditSheet: MutableState<Boolean>) {
    // "Editar" calls no callback. It closes the menu and sets showEditSheet, which the caller's
    // edit sheet reads.
    DropdownMenuItem(text = { Text("Editar") }, onClick = { expanded.value = false; showEditSheet.value = true }, leadingIcon = EditIconLambda)
    DropdownMenuItem(text = { Text("Ajustes IPTV") }, onClick = { expanded.value = false; onPrimary() }, leadingIcon = TuneIconLambda)
    DropdownMenuItem(text = { Text("Gestionar categorías") }, onClick = { expanded.value = false; onSecondary() }, leadingIcon = TuneIconContent.instance)
}

/** The scaffold body: IptvSourcesContent chosen by the account state. */
@Composable
fun IptvSourcesScaffoldContent(
    padding: PaddingValues,
    viewModel: AccountViewModel,
    onDelete: () -> Unit,
    onSourceSaved: () -> Unit,
    uiState: AccountState,
    showDeleteDialog: MutableState<Boolean>,
    showRefreshDialog: MutableState<Boolean>,
    showAddSheet: MutableState<Boolean>,
    showEditSheet: MutableState<Boolean>,
) {
    // IptvSourcesContent receives a State that always holds the latest uiState, so lambdas inside
    // it see the current account state rather than the one from their first composition.
    val state = rememberUpdatedState(uiState)
    // IptvSourcesContent is built from these arguments and then invoked with the scaffold padding.
    IptvSourcesContent(viewModel, onDelete, onSourceSaved, state, showDeleteDialog, showRefreshDialog, showAddSheet, showEditSheet)(padding)
}

/** Saves a source typed in the add sheet (M3U when user and password are blank) and shows it. */
fun AccountViewModel.addSource(name: String, url: String, username: String, password: String) {
    // The source is M3U only when both fields are blank. Typing either one saves it as XTREAM; for
    // example, user "u1" with an empty password still gives XTREAM.
    val type = if (username.isBlank() && password.isBlank()) SourceType.M3U else SourceType.XTREAM
    // Every field is trimmed, and the URL also loses all trailing slashes, so a URL ending in "//"
    // is saved without them; the fourth constructor argument is saved as an empty string.
    providerRepository.saveConfig(ProviderConfig(url.trim().trimEnd('/'), username.trim(), password.trim(), "", name.trim(), type))
    // Stored account info is replaced with an empty one before reloading, so the reload starts
    // from nothing instead of the previous source's data.
    accountInfoRepository.saveAccountInfo(AccountInfo())
    loadAccountStatus()
}

/** Deletes the configured source with its stored account info; the screen then shows it has none. */
fun AccountViewModel.removeSource() {
    // Same order as addSource: clear the config, blank the account info, then reload the status.
    providerRepository.clearConfig()
    accountInfoRepository.saveAccountInfo(AccountInfo())
    loadAccountStatus()
}

@Composable
private fun SheetHeader(title: String, onClose: () -> Unit) {
    // The title takes the remaining width, which keeps the close button at the end of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        IconButton(onClick = onClose) { SheetCloseIconLambda.INSTANCE.invoke(currentComposer, 0) }
    }
}

@Composable
private fun SheetField(value: String, onChange: (String) -> Unit, label: String, colors: TextFieldColors, secret: Boolean = false, visible: Boolean = true, trailing: (@Composable () -> Unit)? = null) {
    // secret selects the password keyboard, and the text is masked only while secret is true and
    // visible is false. Every other field, the name included, uses the URI keyboard.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        colors = colors,
        visualTransformation = if (secret && !visible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (secret) KeyboardType.Password else KeyboardType.Uri),
        trailingIcon = trailing,
    )
}

/** The add-source sheet: name, URL and, with credentials, user and password; "Añadir" saves. */
@Composable
fun AddProviderSheetContent(
    onBackClick: () -> Unit,
    showCredentials: MutableState<Boolean>,
    fieldColors: TextFieldColors,
    providerName: String,
    onProviderNameChange: (String) -> Unit,
    sourceUrl: String,
    onSourceUrlChange: (String) -> Unit,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibilityToggle: () -> Unit,
    onSave: (String, String, String, String) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SheetHeader("Añadir fuente", onBackClick)
        SheetField(providerName, onProviderNameChange, "Nombre", fieldColors)
        // The label hints at the expected URL kind: "URL (m3u)" while the credential fields are
        // hidden.
        SheetField(sourceUrl, onSourceUrlChange, if (showCredentials.value) "URL" else "URL (m3u)", fieldColors)
        // Hiding the credential fields leaves the typed user and password in the caller's state,
        // but saving then sends blanks.
        OutlinedButton(onClick = { showCredentials.value = !showCredentials.value }, content = CredentialsHintText(showCredentials).instance)
        if (showCredentials.value) {
            SheetField(username, onUsernameChange, "Usuario", fieldColors)
            SheetField(password, onPasswordChange, "Contraseña", fieldColors, secret = true, visible = passwordVisible) {
                IconButton(onClick = onPasswordVisibilityToggle) { PasswordVisibilityIcon(mutableStateOf(passwordVisible)).invoke(currentComposer, 0) }
            }
        }
        // Saving needs a URL, plus both credentials only while they are shown. For example, a URL
        // and a user with no password enables the button only when the credentials are hidden.
        val complete = sourceUrl.isNotBlank() && (!showCredentials.value || (username.isNotBlank() && password.isNotBlank()))
        Button(
            onClick = { if (showCredentials.value) onSave(providerName, sourceUrl, username, password) else onSave(providerName, sourceUrl, "", "") },
            enabled = complete,
            modifier = Modifier.fillMaxWidth(),
        ) { with(AddButtonLabel) { invoke() } }
    }
}

/** The edit sheet; "Guardar cambios" hands (url, user, password, EPG URL, name) to onSave. */
@Composable
fun EditProviderSheetContent(
    onClose: () -> Unit,
    fieldColors: TextFieldColors,
    onSave: (String, String, String, String, String) -> Unit,
    name: String,
    onNameChange: (String) -> Unit,
    url: String,
    onUrlChange: (String) -> Unit,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibilityToggle: () -> Unit,
    saveState: Boolean,
    epgUrl: String,
    onEpgUrlChange: (String) -> Unit,
    initialUsername: String,
    initialPassword: String,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SheetHeader("Editar fuente", onClose)
        SheetField(name, onNameChange, "Nombre", fieldColors)
        // The label follows saveState: true shows "URL (m3u)".
        SheetField(url, onUrlChange, if (saveState) "URL (m3u)" else "URL", fieldColors)
        // A source saved without credentials (M3U) is edited without them.
        if (!saveState) {
            SheetField(username, onUsernameChange, "Usuario", fieldColors)
            SheetField(password, onPasswordChange, "Contraseña", fieldColors, secret = true, visible = passwordVisible) {
                // The icon gets passwordVisible wrapped in a new state on each composition; the
                // actual flip goes through onPasswordVisibilityToggle, which the caller handles.
                IconButton(onClick = onPasswordVisibilityToggle) { PasswordVisibilityIcon2(mutableStateOf(passwordVisible)).invoke(currentComposer, 0) }
            }
        }
        SheetField(epgUrl, onEpgUrlChange, "URL EPG", fieldColors)
        // Only the URL is required. When saveState is true the user and password sent are whatever
        // the caller holds, since no field here edits them.
        Button(onClick = { onSave(url, username, password, epgUrl, name) }, enabled = url.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            with(SaveButtonLabel) { invoke() }
        }
    }
}
