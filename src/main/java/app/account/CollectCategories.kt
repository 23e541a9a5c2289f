/*
 * Collects the repository's category stream into the view model, and shows the exception message,
 * or a fixed fallback, when the stream fails.
 */
package app.account

import kotlinx.coroutines.flow.catch

class CollectCategories(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.categoryRepository.observeCategories()
            .catch { viewModel.errorMessage.value = it.message ?: "No se pudo cargar el catalogo." }
            .collect(CategoryCollector(viewModel))
    }
}
