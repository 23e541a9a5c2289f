/*
 * Holds the update state that the UI observes and turns user actions into state changes. The
 * continuations write stateFlow directly through their owner reference.
 */
package app.update

import app.media.ActionHandler
import app.update.UpdateState.Downloading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Expone el estado de la actualización como [StateFlow].
 */
class UpdateController internal constructor(
    internal val manager: UpdateManager,
    internal val scope: CoroutineScope,
) {
    internal val stateFlow = MutableStateFlow<UpdateState>(UpdateStateIdle)
    /**
     * Read-only view of the state for callers outside the module.
     */
    val publicState: StateFlow<UpdateState> = stateFlow

    // Una descarga en curso no se descarta.
    fun dismiss() {
        if (stateFlow.value is Downloading) return
        stateFlow.value = UpdateStateIdle
    }

    fun dismissDialog() = dismiss()
    fun reset() = dismiss()
    /**
     * Builds an ActionHandler with this controller and 6, and invokes it at once.
     */
    fun install() = ActionHandler(this, 6)()
}
