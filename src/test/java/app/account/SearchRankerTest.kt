/*
 * Checks SearchRanker.rankBy on movie names: names that start with the query come before names
 * containing it later, accented letters still match, and Dune, which does not match, is dropped.
 */
package app.account

import model2.Movie
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchRankerTest {
    private fun movie(name: String) = Movie(name, name, "1", "", "", "", "")

    @Test
    fun closestNamesComeFirstAndAccentsDoNotMatter() {
        val movies = listOf(movie("La matrix"), movie("Matrioska"), movie("Matrix"), movie("Cómo matrícula"), movie("Dune"))
        val ranked = SearchRanker.rankBy(movies, "matri", SearchField.CATEGORY_NAME).map { it.name }
        assertEquals(listOf("Matrioska", "Matrix", "La matrix", "Cómo matrícula"), ranked)
        // A padded, upper-cased full title must still put the exact match first.
        assertEquals(listOf("Matrix"), SearchRanker.rankBy(movies, "  MATRIX ", SearchField.CATEGORY_NAME).take(1).map { it.name })
    }
}
