/*
 * Routes a UI callback value into two Compose states, and the id fixes what each state holds. Ids
 * 0 and 1 close a sheet and store the picked movie or series, and 3 and 4 do the same after
 * closing a panel. Id 2 turns a channel entry into a Movie or Series, and 5 stores a favorites
 * range and switches to the favorites tab. Id 6 shrinks text to fit, and any other id stores a
 * string and clears a flag. Each branch casts the value to the type it expects.
 */
package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import favorites.ContentType as FavoriteTimeRange
import model2.ChannelEntry
import model2.ContentType as ContentKind
import model2.Movie
import model2.Series
import app.ui.tabs.TabType

class StateUpdater(
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val movie = value as Movie
                showSheet(primaryState as MutableState<Any>, false)
                secondaryState.value = movie
            }
            1 -> {
                val series = value as Series
                showSheet(primaryState as MutableState<Any>, false)
                secondaryState.value = series
            }
            2 -> {
                val entry = value as ChannelEntry
                when (entry.type) {
                    // Fields the entry lacks are filled with empty strings. Movies land in the
                    // primary state and series in the secondary state.
                    ContentKind.MOVIE -> primaryState.value = Movie(
                        entry.id,
                        entry.title,
                        "",
                        entry.posterUrl,
                        entry.streamUrl,
                        "",
                        ""
                    )
                    ContentKind.SERIES -> secondaryState.value = Series(
                        entry.seriesId ?: entry.id,
                        entry.seriesName ?: entry.title,
                        "",
                        entry.posterUrl,
                        "",
                        ""
                    )
                }
            }
            3 -> {
                val movie = value as Movie
                setPanelOpen(primaryState as MutableState<Any>, false)
                secondaryState.value = movie
            }
            4 -> {
                val series = value as Series
                setPanelOpen(primaryState as MutableState<Any>, false)
                secondaryState.value = series
            }
            5 -> {
                val type = value as FavoriteTimeRange
                primaryState.value = type
                secondaryState.value = TabType.FAVORITES
            }
            6 -> {
                val result = value as TextLayoutResult
                // Shrink the font step by step while the text overflows, down to 10sp.
                if (result.hasVisualOverflow && primaryState.value.let { (it as TextUnit).value } > 10.0f) {
                    // Each overflowing layout result removes 0.5sp. Example: from 11sp it goes 11,
                    // 10.5, 10.0; a further overflow then sets the secondary state to true,
                    // because 10 is not above 10.
                    primaryState.value = (primaryState.value as TextUnit).value.minus(0.5f).sp
                } else {
                    secondaryState.value = true
                }
            }
            else -> {
                val field = value as String
                primaryState.value = field
                setFlag(secondaryState as MutableState<Any>, false)
            }
        }
    }
}
