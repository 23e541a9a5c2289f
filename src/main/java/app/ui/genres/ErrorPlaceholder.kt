/*
 * Supplies the content for an async image's error slot: a box that fills the available space with
 * a fixed background color and a centered 32 dp movie icon tinted with accentColor. The state
 * argument is ignored, so every failure looks the same. This content is the same as
 * LoadingPlaceholder's; only the state type differs.
 */
package app.ui.genres

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Static `error` slot for a SubcomposeAsyncImage on the genres screen. */
internal fun interface ErrorPlaceholder {
    /**
     * Because of the receiver and parameter types, the interface fits only the error slot of
     * SubcomposeAsyncImage.
     */
    @Composable fun SubcomposeAsyncImageScope.Placeholder(state: AsyncImagePainter.State.Error)

    companion object {
        /** ((SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit)? — same placeholder on load error. */
        val errorInstance = ErrorPlaceholder { _ ->
            Box(
                Modifier.fillMaxSize().background(Color(0xFF182131)),
                contentAlignment = Alignment.Center
            ) {
                // With a null content description, accessibility services treat the icon as
                // decorative.
                Icon(
                    Icons.Filled.Movie,
                    null,
                    Modifier.size(32.dp),
                    tint = accentColor
                )
            }
        }
    }
}
