/*
 * Models the update flow as a closed set of states. A `when` over them must cover every case, and
 * each case carries only the data its dialog shows.
 */
package app.update

/** State of the app update, as the update dialogs draw it. */
sealed interface UpdateState {
    data object Idle : UpdateState
    data class Checking(val visible: Boolean) : UpdateState
    data object UpToDate : UpdateState
    data class Available(val update: AppUpdate) : UpdateState {
        /**
         * current is a constant string, while latest comes from the fetched update.
         */
        val current: String get() = "1.15.1"
        val latest: String get() = update.versionName
        val release: AppUpdate get() = update
    }
    data class Downloading(val update: AppUpdate, val progress: Float?) : UpdateState {
        val version: String get() = update.versionName
    }
    data class Error(
        val message: String = "No se pudo descargar la actualización. Comprueba la conexión e inténtalo de nuevo.",
    ) : UpdateState
}

/**
 * These top-level names let callers refer to the states without the UpdateState prefix.
 */
val UpdateStateIdle = UpdateState.Idle
val UpdateStateUpToDate = UpdateState.UpToDate
typealias UpdateStateChecking = UpdateState.Checking
typealias UpdateError = UpdateState.Error
