/*
 * Emits, once per collection, the series of one category from the provider's remote service as
 * Series models. It emits an empty list instead when no provider is set or the source is M3U.
 */
package app.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model2.Series
import model2.SourceType

class ProgramFlowCollector(
    private val repository: SeriesRepository3,
    private val groupId: String,
) {
    fun observePrograms(): Flow<List<Series>> = flow {
        val config = repository.providerRepository.getProvider() ?: run { emit(emptyList()); return@flow }
        if (config.sourceType == SourceType.M3U) {
            emit(emptyList())
            return@flow
        }
        val dtos = repository.service.getSeries(
            config.baseUrl, config.username, config.password,
            categoryId = groupId,
        )
        // Null or blank optional fields become empty strings, and year keeps the first four
        // characters of releaseDate, so "2019-05-03" gives "2019".
        emit(dtos.map { dto ->
            Series(
                id = dto.seriesId.toString(),
                name = dto.name,
                categoryId = dto.categoryId?.takeIf { it.isNotBlank() } ?: "",
                posterUrl = dto.cover ?: "",
                rating = dto.rating?.takeIf { it.isNotBlank() } ?: "",
                year = dto.releaseDate?.takeIf { it.isNotBlank() }?.take(4) ?: "",
            )
        })
    }
}
