/*
 * Counts the VOD streams the remote server lists for one category, using the provider's base URL
 * and credentials. Calls are gated by the shared semaphore, so the number of concurrent requests
 * is bounded by its permits.
 */
package app.library

import data.remote.dto.XtreamVodCategoryDto
import kotlinx.coroutines.sync.Semaphore
import model2.ProviderConfig

/**
 * Cuenta ítems reales en el servidor remoto para una categoría.
 */
class CountRemoteItems(
    private val semaphore: Semaphore,
    private val remote: AccountSyncService,
    private val requestSpec: ProviderConfig,
    private val options: XtreamVodCategoryDto,
) {

    suspend fun countRemoteItems(): Int {
        // The semaphore is acquired before the try, so the release in finally runs only after an
        // acquire has succeeded.
        semaphore.acquire()
        return try {
        remote.xtreamVodService.getVodStreams(
            baseUrl = requestSpec.baseUrl,
            username = requestSpec.username,
            password = requestSpec.password,
            categoryId = options.categoryId
            ).size
        } catch (e: Exception) {
            0 // Si falla la consulta remota, retornamos 0
        } finally {
            semaphore.release()
        }
    }
}
