package app.account

import androidx.lifecycle.ViewModel
import app.license.LicenseDevice
import app.license.LicenseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The mutable flows are internal so this package's extension functions can write them; callers
 * outside see only read-only StateFlows.
 */
class LicenseViewModel(
    internal val licenseRepository: LicenseRepository
) : ViewModel() {

    // isPremium se deriva del estado del repositorio — sin estado propio
    val isPremium = licenseRepository.state

    /**
     * Passed straight from the repository, like isPremium.
     */
    val licenseState = licenseRepository.state

    internal val loadState = MutableStateFlow<ActivationResult>(IdleState)
    val loadStateFlow: StateFlow<ActivationResult> = loadState.asStateFlow()

    internal val _isClearing = MutableStateFlow(false)
    val isClearing: StateFlow<Boolean> = _isClearing.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    internal val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    /** Check button: one refresh at a time, its result shown in [statusMessage]. */
    fun refreshLicense() {
        if (_isRefreshing.value) return
        _isRefreshing.value = true
        licenseStatusCheck()
    }

    /** Remove button of a linked device: one removal at a time. */
    fun removeDevice(device: LicenseDevice) {
        if (_isClearing.value) return
        _isClearing.value = true
        clearLicense(device.deviceId)
    }
}
