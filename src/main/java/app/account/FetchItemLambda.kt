/*
 * Looks up the repository's professional reviews for one key, possibly null.
 */
package app.account

import model2.ProReviews

class FetchItemLambda(
    private val dataSource: MovieBrowseViewModel,
    private val key: String,
) {
    suspend fun run(): ProReviews? {
        return dataSource.repository.getReviews(key)
    }
}
