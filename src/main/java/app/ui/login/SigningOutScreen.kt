/*
 * Runs a short timed sign-out sequence and calls onDone when it ends or is cancelled. A coroutine
 * effect walks progressSteps, setting the status message and a target fraction for each step. An
 * animated float follows that target and drives the progress bar, so the bar slides between steps
 * instead of jumping.
 */
package app.ui.login

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/* ── Pantalla de cierre de sesión con progreso ───────────────────────
 *
 * Muestra una barra de progreso animada y mensajes de estado mientras
 * se cierra la sesión. Al completar llama a onDone.
 * ───────────────────────────────────────────────────────────────────── */
@Composable
fun SigningOutScreen(
    onDone: () -> Unit,
) {
    // Both values are remembered so that recompositions triggered by their own updates do not
    // reset them; the bar starts empty at 0.
    val progress = remember { mutableFloatStateOf(0f) }
    val message = remember { mutableStateOf("Cerrando sesión…") }

    // Each change of target animates over 400 ms, the same as the delay between steps, so for
    // example the move from 0.20 to 0.50 should about finish before the next target is set.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec = tween(400),
        label = "logout_progress",
    )

    // Keyed on Unit, so the sequence runs once per entry into composition; if the screen leaves
    // first, onDone still runs so the sign-out wipe is not skipped.
    LaunchedEffect(Unit) {
        try {
            // Four steps with a 400 ms wait after each make about 1.6 s from start to onDone, and
            // the final 1.00 step stays on screen for one full wait.
            progressSteps.forEach { (p, msg) ->
                message.value = msg
                progress.floatValue = p
                // If the effect is cancelled here, the remaining steps are skipped and the finally
                // block still runs.
                delay(400)
            }
        } finally {
            onDone()
        }
    }

    Box(
        modifier        = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier            = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Cerrando sesión",
                style      = MaterialTheme.typography.titleLarge,
                color      = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(4.dp))
            // Passing a lambda means the bar reads the animated value on each frame; the color is
            // fixed and does not follow the theme.
            LinearProgressIndicator(
                progress  = { animatedProgress },
                modifier  = Modifier.fillMaxWidth(),
                color     = Color(0xFF00C8A0),
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
            )
            Text(
                message.value,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
/**
 * Pairs of a target fraction and a status message, applied in list order; the fractions rise and
 * end at 1.00 so the bar finishes full.
 */
internal val progressSteps = listOf(
    0.20f to "Guardando preferencias…",
    0.50f to "Cerrando conexiones IPTV…",
    0.75f to "Cerrando sesión de forma segura…",
    1.00f to "¡Hasta pronto!",
)
