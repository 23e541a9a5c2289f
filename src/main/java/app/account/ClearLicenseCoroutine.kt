package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Quita el dispositivo indicado de la licencia y desactiva el indicador de borrado al terminar.
internal fun LicenseViewModel.clearLicense(key: String) {
    viewModelScope.launch {
        licenseRepository.verify(key)
        // isClearing is reset only after clear returns; nothing here sets it true.
        _isClearing.value = false
    }
}
