package favorites

import app.account.ProgressViewModel
import model2.WatchProgress

/**
 * Con [kind] 0 o 1 mueve la película o serie favorita con el id recibido al
 * principio de la lista y guarda el nuevo orden de ids; con cualquier otro
 * [kind] pasa el progreso recibido al repositorio de progreso y refresca.
 */
class MoveToFrontAction(
    private val viewModel: ProgressViewModel,
    private val kind: Int  // 0 = Movie, 1 = Series, cualquier otro = WatchProgress
) : (Any) -> Unit {
    /**
     * id must be a String for kinds 0 and 1 and a WatchProgress otherwise. Any other type throws
     * ClassCastException.
     */
    override fun invoke(id: Any) {
        when (kind) {
            0 -> {
                val identifier = id as String
                val repo = viewModel.repository
                val list = repo.favoriteMovies().value.toMutableList()
                val idx = list.indexOfFirst { it.id == identifier }
                // An idx of 0 is already first and -1 means absent, so neither writes. Example:
                // ids [a, b, c] with c gives [c, a, b].
                if (idx > 0) {
                    val item = list.removeAt(idx)
                    list.add(0, item)
                    val ids = list.map { it.id }
                    repo.setMovieOrder(ids)
                }
            }
            1 -> {
                val identifier = id as String
                val repo = viewModel.repository
                val list = repo.favoriteSeries().value.toMutableList()
                val idx = list.indexOfFirst { it.id == identifier }
                // Same rule as for movies, written through setSeriesOrder.
                if (idx > 0) {
                    val item = list.removeAt(idx)
                    list.add(0, item)
                    val ids = list.map { it.id }
                    repo.setSeriesOrder(ids)
                }
            }
            else -> {
                val item = id as WatchProgress
                viewModel.watchProgressRepository.remove(item)
                viewModel.refreshProgress()
            }
        }
    }
}
