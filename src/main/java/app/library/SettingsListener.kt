/*
 * Has a single method, so a Kotlin lambda can serve as the listener.
 */
package app.library

/** Called after a subtitle setting has changed. */
fun interface SettingsListener {
    fun onSettingsChanged()
}
