/*
 * Starts loading by calling the view model's loadWithRetry with zero and the page.
 */
package app.account

class FirstPageLoader(
    private val viewModel: MovieBrowseViewModel,
    private val page: Int
) {
    suspend operator fun invoke() {
        viewModel.loadWithRetry(0, page)
    }
}
