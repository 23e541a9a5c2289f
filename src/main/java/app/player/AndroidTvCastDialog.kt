/*
 * Shows a dialog that finds Google Cast receivers, lets the user pick one, and loads a list of
 * stream URLs on it one candidate at a time. All state lives in remembered MutableState objects
 * that the composable passes to the top-level helpers, which change them directly. A MediaRouter
 * callback keeps the route list current, and a Cast session listener sends the first URL once a
 * session starts or resumes. sendToCast moves on to the next URL when a load fails. An effect
 * keyed on attemptCount waits for isSending to clear, then closes the dialog if the last load
 * succeeded.
 */
package app.player

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import kotlinx.coroutines.flow.first

/**
 * onStart runs when the first candidate is sent, onResult when a chain of load attempts ends, and
 * onSuccess followed by onDismiss when a load succeeds.
 */
@Composable
fun AndroidTvCastDialog(
    mediaUrls: List<String>,
    title: String,
    onStart: () -> Unit,
    onResult: (CastLaunchResult) -> Unit,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Uses the application context so the router instance does not hold the activity, and is
    // fetched again only if the context changes.
    val mediaRouter = remember(context) { MediaRouter.getInstance(context.applicationContext) }
    // Matches only routes that can run the default media receiver app, which is what the load
    // request below targets.
    val selector = remember {
        MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
            .build()
    }

    val routeItems = remember { mutableStateOf<List<CastRouteItem>>(emptyList()) }
    val isSearching = remember { mutableStateOf(true) }

    val statusText = remember { mutableStateOf("Buscando Android TV / Chromecast...") }
    val errorText = remember { mutableStateOf<String?>(null) }
    val selectedRouteId = remember { mutableStateOf<String?>(null) }

    // Set when CastContext cannot be obtained, and cleared again by every send.
    val castUnavailable = remember { mutableStateOf(false) }
    val isSending = remember { mutableStateOf(false) }
    // Set by each send and cleared only on a final load failure, so the wait effect reads it as
    // the success flag.
    val waitingForResult = remember { mutableStateOf(false) }

    // Index into cleanUrls of the candidate currently being loaded.
    val activeSourceIndex = remember { mutableStateOf<Int?>(null) }
    val isConnecting = remember { mutableStateOf(false) }
    // Incremented by every load attempt; zero means nothing has been sent yet.
    val attemptCount = remember { mutableStateOf(0) }

    val cleanUrls = remember(mediaUrls) {
        mediaUrls.map { it.trim() }.filter { it.startsWith("http", ignoreCase = true) }.distinct()
    }

    LaunchedEffect(Unit) {
        // getSharedInstance throws where Cast is unavailable; the route list is still loaded
        // afterwards so the dialog shows its search result.
        if (runCatching { CastContext.getSharedInstance(context.applicationContext) }.isFailure) {
            castUnavailable.value = true
            errorText.value = "Google Cast no está disponible en este dispositivo."
        }
        refreshCastRoutes(
            mediaRouter = mediaRouter,
            selector = selector,
            routeItems = routeItems,
            isSearching = isSearching,
            statusText = statusText,
        )
    }

    // Each new attempt restarts this effect and cancels the previous wait, so only the latest
    // attempt can close the dialog.
    LaunchedEffect(attemptCount.value) {
        if (attemptCount.value == 0) return@LaunchedEffect
        // Wait for the load result of the current attempt.
        snapshotFlow { isSending.value }.first { !it }
        // Still true only if the load chain did not end in failure, because a final failure clears
        // it before isSending is released.
        if (waitingForResult.value) {
            onSuccess()
            onDismiss()
        }
    }

    // The callback is registered with the same selector and removed on dispose, so discovery only
    // runs while the dialog is shown.
    DisposableEffect(mediaRouter, selector) {
        val callback = object : MediaRouter.Callback() {
            override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
                refreshCastRoutes(mediaRouter, selector, routeItems, isSearching, statusText)
            }

            override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
                refreshCastRoutes(mediaRouter, selector, routeItems, isSearching, statusText)
            }

            override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
                refreshCastRoutes(mediaRouter, selector, routeItems, isSearching, statusText)
            }

            override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo) {
                // Clears the highlight only when the unselected route is the row marked as
                // connecting.
                if (selectedRouteId.value == route.id) {
                    selectedRouteId.value = null
                }
            }
        }
        // Asks the router to actively scan for matching routes instead of only reporting routes it
        // already knows.
        mediaRouter.addCallback(
            selector,
            callback,
            MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY or MediaRouter.CALLBACK_FLAG_FORCE_DISCOVERY,
        )
        // Fills the list at once with routes known before any callback fires.
        refreshCastRoutes(
            mediaRouter = mediaRouter,
            selector = selector,
            routeItems = routeItems,
            isSearching = isSearching,
            statusText = statusText,
        )

        onDispose {
            mediaRouter.removeCallback(callback)
        }
    }

    // sessionManager is null when Cast is unavailable, in which case no listener is added and
    // sends only happen from row clicks on an already selected route.
    DisposableEffect(context) {
        val sessionManager = runCatching {
            CastContext.getSharedInstance(context.applicationContext).sessionManager
        }.getOrNull()
        // Because the effect is keyed only on context, this lambda keeps the cleanUrls, title and
        // callbacks of the composition that created it.
        val send = { index: Int ->
            sendToCast(
                mediaUrls = cleanUrls,
                onStart = onStart,
                onResult = onResult,
                errorText = errorText,
                context = context,
                isConnecting = isConnecting,
                isSending = isSending,
                waitingForResult = waitingForResult,
                activeSourceIndex = activeSourceIndex,
                castUnavailable = castUnavailable,
                attemptCount = attemptCount,
                statusText = statusText,
                title = title,
                index = index,
            )
        }
        val listener = object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(session: CastSession) = Unit

            // A new session sends the first candidate, finishing the connection that a row click
            // started with selectRoute.
            override fun onSessionStarted(session: CastSession, sessionId: String) = send(0)

            // Resets the connecting indicator and selection so the user can tap a route again.
            override fun onSessionStartFailed(session: CastSession, error: Int) {
                isConnecting.value = false
                selectedRouteId.value = null
                errorText.value = "No se pudo conectar con el dispositivo."
            }

            override fun onSessionEnding(session: CastSession) = Unit

            // Rebuilds the list because routes can change once the session is gone.
            override fun onSessionEnded(session: CastSession, error: Int) {
                selectedRouteId.value = null
                refreshCastRoutes(mediaRouter, selector, routeItems, isSearching, statusText)
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) = Unit

            // A resumed session also starts again from the first candidate.
            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = send(0)

            override fun onSessionResumeFailed(session: CastSession, error: Int) = Unit

            override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
        }
        sessionManager?.addSessionManagerListener(listener, CastSession::class.java)

        onDispose {
            sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    errorText.value = null
                    isSearching.value = true
                    statusText.value = "Buscando Android TV / Chromecast..."
                    refreshCastRoutes(mediaRouter, selector, routeItems, isSearching, statusText)
                },
                enabled = !isSearching.value,
            ) {
                Text("Buscar de nuevo")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cerrar")
            }
        },
        title = { Text("Enviar a Android TV") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(statusText.value)
                if (isSearching.value) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                errorText.value?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
                // A row shows the connecting state only while isConnecting is set and it is the
                // selected route.
                routeItems.value.forEach { item ->
                    CastRouteRow(
                        item = item,
                        isConnecting = isConnecting.value && selectedRouteId.value == item.id,
                    ) {
                        errorText.value = null
                        selectedRouteId.value = item.id
                        isConnecting.value = true
                        // Selecting the route lets the Cast session manager connect to it.
                        // onSessionStarted then sends the first URL. A route that is already
                        // selected gets the first URL sent straight away.
                        if (mediaRouter.selectedRoute.id == item.id) {
                            sendToCast(
                                cleanUrls, onStart, onResult, errorText, context, isConnecting, isSending, waitingForResult,
                                activeSourceIndex, castUnavailable, attemptCount, statusText, title, 0,
                            )
                        } else {
                            mediaRouter.selectRoute(item.route)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Rebuilds the visible list from the router's current routes and ends the searching state; it is
 * called at start, from route callbacks, on session end and from the search button.
 */
private fun refreshCastRoutes(
    mediaRouter: MediaRouter,
    selector: MediaRouteSelector,
    routeItems: MutableState<List<CastRouteItem>>,
    isSearching: MutableState<Boolean>,
    statusText: MutableState<String>,
) {
    // Drops disabled routes, the device's default route and routes not matching the Cast selector,
    // removes duplicate ids and sorts by name with String ordering, so "Tv" comes before "sala".
    routeItems.value = mediaRouter.routes
        .filter { it.isEnabled && !it.isDefault && it.matchesSelector(selector) }
        .map { route -> CastRouteItem(route.id, route.name, route.description, route) }
        .distinctBy { it.id }
        .sortedBy { it.name }
    isSearching.value = false
    // An empty list after filtering shows the no-devices message instead of the prompt.
    statusText.value = if (routeItems.value.isEmpty()) {
        "No se han encontrado dispositivos."
    } else {
        "Selecciona dónde reproducir."
    }
}

/**
 * Loads cleanUrls[index] on the current Cast session; a failed load calls itself with index + 1
 * until the list runs out, and the last result goes to onResult.
 */
private fun sendToCast(
    mediaUrls: List<String>,
    onStart: () -> Unit,
    onResult: (CastLaunchResult) -> Unit,
    errorText: MutableState<String?>,
    context: Context,
    isConnecting: MutableState<Boolean>,
    isSending: MutableState<Boolean>,
    waitingForResult: MutableState<Boolean>,
    activeSourceIndex: MutableState<Int?>,
    castUnavailable: MutableState<Boolean>,
    attemptCount: MutableState<Int>,
    statusText: MutableState<String>,
    title: String,
    index: Int,
) {
    val url = mediaUrls.getOrNull(index)
    // An index past the end, for example with an empty cleanUrls, only sets the error text and
    // leaves all other state unchanged.
    if (url == null) {
        errorText.value = "No hay una señal válida para enviar."
        return
    }
    val castContext = runCatching { CastContext.getSharedInstance(context.applicationContext) }.getOrNull()
    val session = castContext?.sessionManager?.currentCastSession
    val remoteMediaClient = session?.remoteMediaClient
    // Needs a connected session with a media client; otherwise the connecting indicator is cleared
    // so the row can be tapped again.
    if (session == null || !session.isConnected || remoteMediaClient == null) {
        errorText.value = "Conecta primero con un Android TV / Chromecast."
        isConnecting.value = false
        return
    }

    isSending.value = true
    waitingForResult.value = true
    activeSourceIndex.value = index
    castUnavailable.value = false
    // Changing the count restarts the wait effect in the dialog for this attempt.
    attemptCount.value = attemptCount.value + 1
    errorText.value = null
    // Only the first candidate reports a start, so fallbacks do not repeat onStart.
    if (index == 0) {
        onStart()
    }
    val deviceName = session.castDevice?.friendlyName ?: "TV"
    statusText.value = "Enviando a $deviceName..."

    val size = mediaUrls.size
    // Hides the credential segments of /live/ URLs in the log.
    val maskedUrl = Regex("(/live/)[^/]+/[^/]+/").replace(url, "\$1***/***/")
    Log.i("AndroidTvCast", "Sending Cast media candidate ${index + 1}/$size: $maskedUrl (${mimeTypeFor(url)})")

    val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
    metadata.putString(MediaMetadata.KEY_TITLE, title)
    // Every candidate is sent as a live stream whose content type is guessed from the URL.
    val mediaInfo = MediaInfo.Builder(url)
        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
        .setContentType(mimeTypeFor(url))
        .setMetadata(metadata)
        .build()
    val request = MediaLoadRequestData.Builder()
        .setMediaInfo(mediaInfo)
        .setAutoplay(true)
        .build()
    // With three URLs, a failure at index 0 retries index 1, and a failure at index 2 gives
    // nextIndex 3, which is not below 3, so the chain ends there as a failure.
    remoteMediaClient.load(request).setResultCallback { result ->
        val nextIndex = index + 1
        if (!result.status.isSuccess && nextIndex < size) {
            // A failed load tries the next candidate. isSending stays set, so the effect above waits
            // for the result of that attempt instead.
            statusText.value = "Probando señal alternativa..."
            sendToCast(
                mediaUrls, onStart, onResult, errorText, context, isConnecting, isSending, waitingForResult,
                activeSourceIndex, castUnavailable, attemptCount, statusText, title, nextIndex,
            )
            return@setResultCallback
        }
        if (!result.status.isSuccess) {
            // Clearing this before isSending is released keeps the wait effect from calling
            // onSuccess.
            waitingForResult.value = false
            isConnecting.value = false
            statusText.value = "No se pudo reproducir en $deviceName."
        }
        // Reports the outcome before releasing isSending, so onResult has run by the time the
        // dialog may close.
        onResult(CastLaunchResult(deviceName, result.status.isSuccess))
        isSending.value = false
    }
}

/**
 * Draws one clickable route row; when connecting, the icon takes the primary color and the second
 * line reads "Conectando...".
 */
@Composable
private fun CastRouteRow(item: CastRouteItem, isConnecting: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Default.Cast,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = if (isConnecting) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = if (isConnecting) "Conectando..." else item.description ?: "Disponible",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Checks substrings in order, so a URL containing both ".mp4" and ".ts" gets video/mp4, and a URL
 * with no known extension also falls back to video/mp4.
 */
private fun mimeTypeFor(url: String): String = when {
    url.contains(".m3u8", ignoreCase = true) -> "application/x-mpegURL"
    url.contains(".mp4", ignoreCase = true) -> "video/mp4"
    url.contains(".ts", ignoreCase = true) -> "video/mp2t"
    else -> "video/mp4"
}
