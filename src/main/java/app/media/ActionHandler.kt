/*
 * Runs a user action against the shared update controller, chosen by the id fixed at construction.
 * Id 0 starts a new update check unless a download is already running. Id 6 installs an available
 * update, or first sends the user to the unknown-sources settings screen. Any other id resets the
 * controller. In each launching branch the new state is written to the controller's state flow
 * before the continuation is launched on its scope, so observers see the state change first.
 */
package app.media

import android.content.Intent
import android.net.Uri
import app.update.ClearPromptContinuation
import app.update.InstallContinuation
import app.update.UpdateController
import app.update.UpdateState
import kotlinx.coroutines.launch

class ActionHandler(
    private val controller: UpdateController,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val state = controller.stateFlow.value
                if (state !is UpdateState.Downloading) {
                    controller.stateFlow.value = UpdateState.Checking(true)
                    controller.scope.launch { ClearPromptContinuation(controller).run() }
                }
            }
            6 -> {
                // Returns at once unless the current state is Available, whose update is carried
                // into the Downloading state and handed to the install continuation.
                val state = controller.stateFlow.value as? UpdateState.Available ?: return
                val manager = controller.manager
                if (!manager.context.packageManager.canRequestPackageInstalls()) {
                    // Ask for the install permission first and resume the install once it is granted.
                    manager.preferences.edit()
                        .putBoolean("resume_after_permission", true)
                        .apply()
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                    val intent = Intent(
                        "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:${manager.context.packageName}")
                    ).addFlags(268435456)
                    manager.context.startActivity(intent)
                } else {
                    controller.stateFlow.value = UpdateState.Downloading(state.update, 0.0f)
                    controller.scope.launch { InstallContinuation(controller, state).run() }
                }
            }
            else -> controller.reset()
        }
    }
}
