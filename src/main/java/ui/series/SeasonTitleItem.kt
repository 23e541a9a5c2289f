/*
 * Renders the overview text of a PageDetail as a padded, slightly translucent white paragraph in a
 * lazy list.
 */
package ui.series

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SeasonTitleItem(val season: model2.PageDetail,) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {

                // An alpha of 0.85 softens the white, and the 20 sp line height adds 6 sp of
                // spacing over the 14 sp font when an overview wraps.
                Text(
                    text = season.overview,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
    }
}
