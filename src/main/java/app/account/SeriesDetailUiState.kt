/*
 * Screen state for a series detail page, which starts out loading with no series, detail, reviews
 * or error.
 */
package app.account

import model2.PageDetail
import model2.ProReviews
import model2.Series

data class SeriesDetailUiState(
    val isLoading: Boolean = true,
    val series: Series? = null,
    val detail: PageDetail? = null,
    val error: String? = null,
    val proReviews: ProReviews? = null,
    val faUnavailable: Boolean = false
)
