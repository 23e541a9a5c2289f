package app.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstallContinuation(
    private val owner: UpdateController,
    private val info: Available,
) {
    suspend fun run() {
        try {
            val file = withContext(Dispatchers.IO) {
                DownloadContinuation(owner.manager, info.update) { p ->
                    owner.stateFlow.value = Downloading(info.update, p)
                }.run()
            }
            owner.manager.installApk(file)
            owner.stateFlow.value = UpdateStateIdle
        } catch (e: Exception) {
            owner.stateFlow.value = UpdateError()
        }
    }
}
