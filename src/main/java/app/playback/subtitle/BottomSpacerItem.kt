/*
 * Supplies an 18 dp vertical gap as a lazy-list item, usable wherever LazyItemScope item content
 * is expected.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an object, every use shares this one instance.
 */
object BottomSpacerItem : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(18.dp))
    }
}
