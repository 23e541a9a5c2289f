/*
 * The source's live categories as a flow of lists.
 */
package app.library

import kotlinx.coroutines.flow.Flow
import model2.LiveCategory

/** Live-TV categories of the configured source. */
interface CategoryRepository {
    fun getCategories(): Flow<List<LiveCategory>>
}
