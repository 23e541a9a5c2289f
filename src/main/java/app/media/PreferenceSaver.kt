/*
 * Updates a Compose state and persists the same value to shared preferences in one call. Id 0
 * expects a MainTab and saves its name under start_tab; any other id expects a Boolean saved under
 * epg_preload.
 */
package app.media

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.ui.tabs.MainTab

class PreferenceSaver(
    private val preferences: SharedPreferences,
    private val state: MutableState<Any?>,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // A value of the wrong type throws here, before the state or preferences change.
                val tab = value as MainTab
                state.value = tab
                preferences.edit().putString("start_tab", tab.name).apply()
            }
            else -> {
                val enabled = value as Boolean
                state.value = enabled
                preferences.edit().putBoolean("epg_preload", enabled).apply()
            }
        }
    }
}
