package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Borra la licencia indicada y desactiva el indicador de borrado al terminar.
internal fun LicenseViewModel.clearLicense(key: String) {
    viewModelScope.launch {
        licenseRepository.clear(key)
        // isClearing is reset only after clear returns; nothing here sets it true.
        _isClearing.value = false
    }
}
