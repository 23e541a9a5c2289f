package favorites

import androidx.compose.runtime.State
import app.account.ProgressViewModel
import model2.Movie
import model2.Series

/**
 * Busca el elemento con el id recibido en la lista actual y lo pasa a
 * [ProgressViewModel.addMovie] (películas) o al repositorio (series).
 * Lanza NoSuchElementException si el id no está en la lista.
 */
class ItemFinderAction(
    private val viewModel: ProgressViewModel,
    private val items: State<List<Any>>,
    private val kind: Int  // 0, 1 = Movie; cualquier otro = Series
) : (String) -> Unit {
    /**
     * The list cast is unchecked. An element of another type fails only when the predicate reads
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: String) {
        when (kind) {
            0, 1 -> {
                // first throws NoSuchElementException when no item has the id. With duplicate ids,
                // only the earliest one is used.
                val movie = (items.value as List<Movie>).first { it.id == id }
                viewModel.addMovie(movie)
            }
            else -> {
                val series = (items.value as List<Series>).first { it.id == id }
                viewModel.repository.addSeries(series)
            }
        }
    }
}
