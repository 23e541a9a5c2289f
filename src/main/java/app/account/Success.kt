/*
 * Success result of a CategoriesResult that carries the loaded live categories.
 */
package app.account

import model2.LiveCategory

data class Success(
    val categories: List<LiveCategory>,
) : CategoriesResult
