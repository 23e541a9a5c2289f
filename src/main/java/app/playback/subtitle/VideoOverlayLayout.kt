/*
 * Supplies the content of an animated-visibility block for the video controls overlay. It holds
 * every value and callback the overlay needs and, when invoked, renders
 * VideoControlsOverlayContent with all of them under a right-to-left layout direction. State is
 * shared in two ways: the MutableState, MutableIntState and MutableFloatState fields are shared
 * holders whose updates reach the overlay without a new instance. The plain values, such as flags,
 * times, sizes, offsets and the title, are fixed when the instance is built.
 */
package app.playback.subtitle

import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a read-only val, so changing a plain value such as flagOne, timeOne or floatValue
 * needs a new instance, while the state holders carry their changes without one.
 */
class VideoOverlayLayout(
    private val drawerState: DrawerState,
    private val sheetWidth: Float,
    private val columnCount: Int,
    private val rowCount: Int,
    private val startOffset: Float,
    private val endOffset: Float,
    private val contentOne: (Float) -> Unit,
    private val contentTwo: (Int) -> Unit,
    private val contentThree: (Int) -> Unit,
    private val contentFour: (Float) -> Unit,
    private val contentFive: (Float) -> Unit,
    private val actionOne: () -> Unit,
    private val actionTwo: () -> Unit,
    private val title: String,
    private val visibleState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val stateOne: MutableState<Boolean>,
    private val stateTwo: MutableState<Boolean>,
    private val callbackOne: () -> Unit,
    private val callbackTwo: () -> Unit,
    private val callbackThree: () -> Unit,
    private val callbackFour: () -> Unit,
    private val callbackFive: () -> Unit,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val intValue: Int,
    private val audioManager: AudioManager,
    private val indexState: MutableIntState,
    private val timeOne: Long,
    private val timeTwo: Long,
    private val contentSix: (Float) -> Unit,
    private val contentSeven: (Float) -> Unit,
    private val floatValue: Float,
    private val floatState: MutableFloatState,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * The AnimatedVisibilityScope receiver arrives as an ordinary parameter because the class
     * implements the extension function type directly.
     */
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // The overlay content is laid out right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Every argument is passed by name, so this call does not depend on the callee's
            // parameter order. Under the Rtl provider, start and end are mirrored in the callee's
            // layout: for example, a Row's first child sits at the right edge, and start padding
            // applies on the right.
            VideoControlsOverlayContent(
                drawerState = drawerState,
                sheetWidth = sheetWidth,
                columnCount = columnCount,
                rowCount = rowCount,
                startOffset = startOffset,
                endOffset = endOffset,
                contentOne = contentOne,
                contentTwo = contentTwo,
                contentThree = contentThree,
                contentFour = contentFour,
                contentFive = contentFive,
                actionOne = actionOne,
                actionTwo = actionTwo,
                title = title,
                visibleState = visibleState,
                scope = scope,
                stateOne = stateOne,
                stateTwo = stateTwo,
                callbackOne = callbackOne,
                callbackTwo = callbackTwo,
                callbackThree = callbackThree,
                callbackFour = callbackFour,
                callbackFive = callbackFive,
                flagOne = flagOne,
                flagTwo = flagTwo,
                intValue = intValue,
                audioManager = audioManager,
                indexState = indexState,
                timeOne = timeOne,
                timeTwo = timeTwo,
                contentSix = contentSix,
                contentSeven = contentSeven,
                floatValue = floatValue,
                floatState = floatState,
            )
        }
    }
}
