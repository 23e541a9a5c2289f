/*
 * Holds a pull-down-to-dismiss offset and flag and, on release, either dismisses or springs back;
 * GenresScreenEffect draws from this state and writes spring frames into it.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import app.http.plugins.ConfigBlock
import actions.DefaultDismissAction

class SwipeDismissState(val threshold: Float, val coroutineScope: CoroutineScope) {
    val offset: MutableFloatState = mutableFloatStateOf(0.0f)
    val dismissed: MutableState<Boolean> = mutableStateOf(false)
    var onDismiss: () -> Unit = DefaultDismissAction(15)
    var onOffsetChanged: (Float) -> Unit = ConfigBlock(29)

    /**
     * Threshold 200 and offset 50 give 0.25; upward offsets clamp to 0 and offsets past the
     * threshold clamp to 1.
     */
    fun progress(): Float = (this.offset.floatValue / this.threshold).coerceIn(0f, 1f)

    suspend fun fling(velocity: Float): Velocity {
        // Only a downward offset on a sheet that is not yet dismissed is handled; otherwise no
        // velocity is reported.
        if (this.offset.floatValue <= 0.0f) return Velocity.Zero
        if (this.dismissed.value) return Velocity.Zero

        // Past the threshold or faster than 1000, the sheet dismisses only once, because dismissed
        // blocks later calls.
        if (this.offset.floatValue > this.threshold || velocity > 1000.0f) {
            this.dismissed.value = true
            this.onDismiss.invoke()
            return Velocity(0.0f, velocity)
        }

        val animatable = Animatable(this.offset.floatValue)
        animatable.animateTo(0.0f, spring(), block = GenresScreenEffect(this, 1))
        this.offset.floatValue = 0.0f
        this.onOffsetChanged.invoke(0.0f)
        return Velocity(0.0f, velocity)
    }
}
