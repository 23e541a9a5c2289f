/*
 * Shows a full-screen loading view while account data syncs, then passes control on through
 * onReady. Progress and message live in remembered state that a one-time effect fills from the
 * sync callback. The progress value is animated before it reaches a determinate bar, and a faint
 * indeterminate bar stacked on top of it keeps the track moving while progress stalls. Colors come
 * from file-level constants.
 */
package app.ui.login

import app.R

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import app.library.AccountSyncService as AccountSyncManager
import app.ui.AppFonts
import app.ui.tabs.spacerHeight

@Composable
fun LoadingScreen(
    syncManager: AccountSyncManager,
    onReady: () -> Unit
) {
    // Starts at 0 and is written by the sync callback in LoadingTimeoutEffect; remember keeps the
    // value across recompositions.
    val progressState = remember { mutableFloatStateOf(0f) }
    val messageState = remember { mutableStateOf("Iniciando…") }

    // Each new target eases in over 350 ms, so a jump from 0.2 to 0.6 slides instead of snapping.
    // The bar reads this animated value, not the raw state.
    val animatedProgress by animateFloatAsState(
        targetValue = progressState.floatValue,
        animationSpec = tween(durationMillis = 350),
        label = "loading_progress"
    )

    // Keyed on Unit, the effect starts once when the screen enters composition, and leaving the
    // composition cancels its coroutine.
    LaunchedEffect(Unit) {
        LoadingTimeoutEffect(syncManager, onReady, progressState, messageState)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy puts 20 dp between the logo block, the spacer, the bars and the message.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // offset moves the drawing down by 12 dp without changing its layout size, which
                // brings the logo closer to the title.
                Image(
                    painter = painterResource(R.drawable.core_bg_start),
                    contentDescription = null,
                    modifier = Modifier
                        .size(136.dp)
                        .offset(y = 12.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("LoverCast")
                        }
                    },
                    color = progressColor,
                    fontSize = 36.sp,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 1.sp
                )
            }

            spacerHeight(8f, Modifier)

            // Both bars take the same TopStart position, so the second one is drawn over the
            // first.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Progress is passed as a lambda, so the indicator reads the latest animated value
                // whenever it needs it.
                LinearProgressIndicator(
                    progress = { animatedProgress },
                    modifier = Modifier.fillMaxWidth(),
                    color = progressColor,
                    trackColor = trackColor
                )
                // With no progress argument this bar is indeterminate. At 28% alpha and with a
                // transparent track, only its moving segment shows over the first bar.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0.28f),
                    color = progressColor,
                    trackColor = Color.Transparent
                )
            }

            // Reads messageState directly, so each message from the sync recomposes this text.
            Text(
                text = messageState.value,
                color = progressColor.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

private val backgroundColor = Color(0xFF00C8A0)
private val progressColor = Color(0xFF00201A)
/**
 * An alpha byte of 0x40 makes the track about 25% opaque.
 */
private val trackColor = Color(0x40003D31)
private const val placeholderCount = 0
