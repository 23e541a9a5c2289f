package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Refresca la licencia y muestra durante 4 s un aviso con el resultado.
internal fun LicenseViewModel.licenseStatusCheck() {
    viewModelScope.launch {
        val ok = licenseRepository.refresh()
        // isRefreshing is reset only after refresh returns; nothing in this function sets it true.
        _isRefreshing.value = false
        _statusMessage.value = if (ok) "Estado actualizado" else "Sin conexión: se muestra el último estado conocido"
        delay(4000)
        _statusMessage.value = null
    }
}
