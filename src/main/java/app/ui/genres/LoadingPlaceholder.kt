/*
 * Supplies the content for an async image's loading slot: a box that fills the available space
 * with a fixed background color and a centered 32 dp movie icon tinted with accentColor. The
 * Loading state is ignored, so the placeholder never shows progress. The layout is the same as
 * ErrorPlaceholder's, so loading and failed images look alike.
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

/** Static `loading` slot for a SubcomposeAsyncImage on the genres screen. */
internal fun interface LoadingPlaceholder {
    @Composable fun SubcomposeAsyncImageScope.Placeholder(state: AsyncImagePainter.State.Loading)

    /**
     * This is a companion val, so it is created once and shared by every caller that refers to it.
     */
    companion object {
        /** ((SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit)? — movie icon placeholder while the image loads. */
        val loadingInstance = LoadingPlaceholder { _ ->
            Box(
                Modifier.fillMaxSize().background(Color(0xFF182131)),
                contentAlignment = Alignment.Center
            ) {
                // With a null content description, accessibility services skip the icon.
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
