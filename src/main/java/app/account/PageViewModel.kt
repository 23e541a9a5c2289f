package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.SeriesRepository3
import app.remote.FilmAffinityException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model2.PageDetail
import model2.ProReviews
import model2.Series

class PageViewModel(
    private val repository: SeriesRepository3
) : ViewModel() {

    private val _uiState = MutableStateFlow(SeriesDetailUiState())
    val uiState: StateFlow<SeriesDetailUiState> = _uiState

    // LRU cache por ID de serie (máx. 30 entradas).
    private val cache = LinkedHashMap<String, CachedDetail<PageDetail>>(16, 0.75f, true)

    /**
     * Load order: return early if this series is already shown, serve from cache, else load detail
     * and reviews in two phases.
     */
    fun loadPage(series: Series) {
        val current = _uiState.value
        // No re-cargar si ya tenemos los datos para esta serie
        if (current.series?.id == series.id && !current.isLoading && current.detail != null) return

        // Servir desde caché si está disponible (apertura instantánea)
        val cached = cache[series.id]
        // A cache hit leaves faUnavailable at its default.
        if (cached != null) {
            _uiState.value = SeriesDetailUiState(
                series      = series,
                detail      = cached.detail,
                proReviews  = cached.proReviews,
                isLoading   = false
            )
            return
        }

        // Mostrar indicador mientras se carga
        _uiState.value = SeriesDetailUiState(series = series, isLoading = true)

        viewModelScope.launch {
            try {
                // Fase 1: cargar el detalle de la serie y mostrarlo en cuanto llega.
                val detail = repository.getSeriesDetail(series)
                // Detail is shown before reviews are requested, so a slow or failing review
                // service never delays the page.
                _uiState.value = SeriesDetailUiState(
                    series    = series,
                    detail    = detail,
                    isLoading = false
                )

                // Fase 2: reseñas de la prensa (FilmAffinity). Un fallo aquí NO debe
                // impedir mostrar el detalle ya cargado: se captura la excepción y
                // se deja la sección de reseñas vacía con aviso.
                var proReviews: ProReviews? = null
                var faUnavailable = false
                // Only FilmAffinityException is caught here; any other error from
                // fetchSeriesReviews falls to the outer catch and replaces the shown detail.
                try {
                    val faId = detail.filmaffinityId
                    if (faId != null) {
                        proReviews = repository.fetchSeriesReviews(faId)
                    }
                } catch (e: FilmAffinityException) {
                    faUnavailable = true
                }
                // Actualizar con las reseñas (o el aviso de indisponibilidad) sin
                // tocar el resto del estado ya mostrado.
                if (proReviews != null || faUnavailable) {
                    // copy keeps the series and detail already shown; with no filmaffinityId and
                    // no failure the state is left as is.
                    _uiState.value = _uiState.value.copy(proReviews = proReviews, faUnavailable = faUnavailable)
                }

                // Guardar en caché — LRU automático por accessOrder = true
                cache[series.id] = CachedDetail(detail = detail, proReviews = proReviews)
                // With accessOrder true the first key is the least recently used, so a 31st entry
                // evicts one and keeps 30.
                if (cache.size > 30) cache.remove(cache.keys.first())
            } catch (e: Exception) {
                // The cache write sits inside this try, so a failed load is never cached.
                _uiState.value = SeriesDetailUiState(
                    series    = series,
                    isLoading = false,
                    error     = e.message ?: "Error desconocido"
                )
            }
        }
    }

    /**
     * Resetting the state too stops the next loadPage from taking the early return.
     */
    fun clearCache() {
        cache.clear()
        _uiState.value = SeriesDetailUiState()
    }
}
