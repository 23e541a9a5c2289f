/*
 * Loads more by calling loadCategories with 4, false and the page.
 */
package app.account

class NextPageLoader(
    private val viewModel: MovieBrowseViewModel,
    private val page: Int
) {
    suspend operator fun invoke() {
        viewModel.loadCategories(4, false, page)
    }
}
