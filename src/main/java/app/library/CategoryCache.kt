/*
 * A process-wide map from movie id to category name.
 */
package app.library

import java.util.concurrent.ConcurrentHashMap

/** Category name of each movie id, filled as the movie list loads. */
object CategoryCache {
    /**
     * This is a concurrent map, so puts from several threads need no extra lock.
     */
    private val names = ConcurrentHashMap<String, String>()

    /**
     * A later put for the same movie id replaces the earlier name.
     */
    fun put(movieId: String, categoryName: String) {
        names[movieId] = categoryName
    }
}
