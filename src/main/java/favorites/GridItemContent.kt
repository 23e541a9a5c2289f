package favorites

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import model2.Channel
import model2.Movie
import app.reorder.GridItemsState
import reorder.ReorderableItem

/**
 * Grid cell content for the channel at the given index, wrapped in a reorderable item.
 */
fun channelGridItemContent(
    channels: List<Channel>,
    reorderState: GridItemsState,
    selectedId: String,
    selected: Boolean,
    onSelect: (Channel) -> Unit,
    onInfo: (Channel) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val channel = channels[index]
    ReorderableItem(reorderState, key = channel.id) { isDragging ->
        ChannelItemContent(isDragging, channel, selectedId, selected, onSelect, onInfo)
    }
}

/**
 * Grid cell content for the movie at the given index, wrapped in a reorderable item.
 */
fun movieGridItemContent(
    movies: List<Movie>,
    reorderState: GridItemsState,
    movieStates: Map<String, Any?>,
    selected: Boolean,
    onSelect: (Movie) -> Unit,
    onInfo: (Movie) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val movie = movies[index]
    ReorderableItem(reorderState, key = movie.id) { isDragging ->
        MovieItemContent(isDragging, movieStates, movie, selected, onSelect, onInfo)
    }
}
