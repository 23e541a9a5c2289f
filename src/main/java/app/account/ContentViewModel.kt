package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Semaphore
import model2.Series

/**
 * loadScope's SupervisorJob is parented to viewModelScope's Job, so loads stop when the ViewModel
 * is cleared but one failing load leaves its siblings running.
 */
class SeriesViewModel(
    private val repository: CatalogRepository
) : ViewModel() {

    /**
     * Series lists keyed by string; starts empty until loads fill it.
     */
    private val _items = MutableStateFlow<Map<String, List<Series>>>(emptyMap())
    val items: StateFlow<Map<String, List<Series>>> = _items.asStateFlow()

    // Categorías activas
    private val _activeCategories = MutableStateFlow<Set<Int>>(emptySet())

    // Caché por género
    private val categoryCache  = LinkedHashMap<Int, List<Series>>()
    // Caché de sesión
    private val sessionCache   = LinkedHashMap<Int, List<Series>>()

    // Ámbito hijo del viewModelScope con SupervisorJob: un fallo no cancela las demás cargas
    private val loadScope = CoroutineScope(
        viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
    )

    // Limita a 4 las cargas simultáneas
    private val channel = Semaphore(4)
}
