package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Carga el rango inicial de resultados, desde la posición 0.
internal fun SearchViewModel2.rangeLoad(count: Int) {
    viewModelScope.launch {
        // Always loads from position 0; count is passed unchanged.
        loadRange(0, count)
    }
}
