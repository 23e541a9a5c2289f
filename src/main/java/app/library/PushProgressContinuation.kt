/*
 * Fetches series info from the repository's service, using the provider config's base URL,
 * username and password together with the series id.
 */
package app.library

import model2.ProviderConfig
import model2.Series

class PushProgressContinuation(
    private val repository: SeriesRepository3,
    private val progress: ProviderConfig,
    private val params: Series
) {
    suspend operator fun invoke() = repository.service.getSeriesInfo(
        baseUrl = progress.baseUrl,
        username = progress.username,
        password = progress.password,
        seriesId = params.id
    )

}
