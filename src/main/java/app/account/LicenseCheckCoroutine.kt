package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Refresca la licencia en segundo plano, sin usar el resultado.
internal fun LicenseViewModel.licenseCheck() {
    // The refresh result is discarded; no flag or message changes.
    viewModelScope.launch {
        licenseRepository.refresh()
    }
}
