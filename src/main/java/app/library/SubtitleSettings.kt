/*
 * Exposes the player's subtitle appearance settings as a state flow backed by shared preferences.
 * The state is read once at construction. After that, a preference listener keeps it current by
 * re-reading only the changed key, then notifies the registered SettingsListener objects.
 * readSettings builds a fresh value straight from storage, and an unset setting is null rather
 * than a default value.
 */
package app.library

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubtitleSettings(context: Context) {
    internal val prefs = context.getSharedPreferences("video_player_settings", Context.MODE_PRIVATE)

    /**
     * contains is checked before each typed read so that a stored 0 stays distinct from an unset
     * key: no stored size gives null, while a stored 0f gives 0f.
     */
    internal val state = MutableStateFlow(
        PlayerSettings(
            subtitleSize = if (prefs.contains(KEY_SIZE)) prefs.getFloat(KEY_SIZE, 0f) else null,
            subtitleTextColor = if (prefs.contains(KEY_TEXT_COLOR)) prefs.getInt(KEY_TEXT_COLOR, 0) else null,
            subtitleBgColorBase = if (prefs.contains(KEY_BG_COLOR)) prefs.getInt(
                KEY_BG_COLOR,
                0
            ) else null,
            subtitleBgAlpha = if (prefs.contains(KEY_BG_ALPHA)) prefs.getFloat(
                KEY_BG_ALPHA,
                0f
            ) else null,
            subtitleBottomPadding = if (prefs.contains(KEY_BOTTOM_PADDING)) prefs.getFloat(
                KEY_BOTTOM_PADDING,
                0f
            ) else null,
            subtitleFont = prefs.getString(KEY_FONT, null)
        )
    )
    val flow: StateFlow<PlayerSettings> = state.asStateFlow()

    /**
     * Kept in a field because shared preferences hold registered listeners only weakly; a listener
     * held nowhere else could be collected and stop delivering changes.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key in SUBTITLE_KEYS) {
            // Only the field for the changed key is replaced, and a key removed from storage turns
            // that field back to null.
            state.value = when (key) {
                KEY_SIZE -> state.value.copy(subtitleSize = if (prefs.contains(KEY_SIZE)) prefs.getFloat(KEY_SIZE, 0f) else null)
                KEY_TEXT_COLOR -> state.value.copy(subtitleTextColor = if (prefs.contains(KEY_TEXT_COLOR)) prefs.getInt(KEY_TEXT_COLOR, 0) else null)
                KEY_BG_COLOR -> state.value.copy(subtitleBgColorBase = if (prefs.contains(KEY_BG_COLOR)) prefs.getInt(KEY_BG_COLOR, 0) else null)
                KEY_BG_ALPHA -> state.value.copy(subtitleBgAlpha = if (prefs.contains(KEY_BG_ALPHA)) prefs.getFloat(KEY_BG_ALPHA, 0f) else null)
                KEY_BOTTOM_PADDING -> state.value.copy(subtitleBottomPadding = if (prefs.contains(KEY_BOTTOM_PADDING)) prefs.getFloat(KEY_BOTTOM_PADDING, 0f) else null)
                KEY_FONT -> state.value.copy(subtitleFont = prefs.getString(KEY_FONT, null))
                else -> state.value
            }
            // Listeners run after the state is updated, so they see the new value when reading
            // flow.
            listeners.forEach { it.onSettingsChanged() }
        }
    }

    /** Told of every change of a subtitle setting. */
    val listeners = mutableListOf<SettingsListener>()

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Reads storage directly, independent of the cached state, with the same null rule for unset
     * keys.
     */
    fun readSettings() = PlayerSettings(
        subtitleSize = if (prefs.contains(KEY_SIZE)) prefs.getFloat(KEY_SIZE, 0f) else null,
        subtitleTextColor = if (prefs.contains(KEY_TEXT_COLOR)) prefs.getInt(KEY_TEXT_COLOR, 0) else null,
        subtitleBgColorBase = if (prefs.contains(KEY_BG_COLOR)) prefs.getInt(KEY_BG_COLOR, 0) else null,
        subtitleBgAlpha = if (prefs.contains(KEY_BG_ALPHA)) prefs.getFloat(KEY_BG_ALPHA, 0f) else null,
        subtitleBottomPadding = if (prefs.contains(KEY_BOTTOM_PADDING)) prefs.getFloat(
            KEY_BOTTOM_PADDING,
            0f
        ) else null,
        subtitleFont = prefs.getString(KEY_FONT, null)
    )

    companion object {
        private const val KEY_SIZE = "subtitle_size"
        private const val KEY_TEXT_COLOR = "subtitle_text_color"
        private const val KEY_BG_COLOR = "subtitle_bg_color_base"
        private const val KEY_BG_ALPHA = "subtitle_bg_alpha"
        private const val KEY_BOTTOM_PADDING = "subtitle_bottom_padding"
        private const val KEY_FONT = "subtitle_font"

        // Filters listener callbacks: changes to any other key in the same preferences file are
        // ignored, as is a null key.
        val SUBTITLE_KEYS = setOf(
            KEY_SIZE, KEY_TEXT_COLOR, KEY_BG_COLOR, KEY_BG_ALPHA, KEY_BOTTOM_PADDING, KEY_FONT
        )
    }
}
