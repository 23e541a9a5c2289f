/*
 * Combines a flow built from the selected category with hidden ids and names through
 * CombineChannelsLambda, re-emitting whenever any source changes, and hands each result to
 * CategoryCollector.
 */
package app.account

class ObserveStatusLambda(
    private val owner: HomeViewModel,
) {
    suspend fun run() {
        val loader = I0.l_2(owner.selectedCategory, 3)
        val hidden = owner.hiddenCategoriesRepository
        val combined = kotlinx.coroutines.flow.combine(loader, hidden.hiddenIds(), hidden.hiddenNames(), CombineChannelsLambda(owner, 0))
        combined.collect(CategoryCollector(owner, 1))
    }
}
