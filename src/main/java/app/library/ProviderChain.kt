package app.library

class ProviderChain : Repository {
    /**
     * Mode 0 pairs a ProviderChain with an EpgCache fallback, and mode 1 pairs XtreamApi with
     * ProviderRepository. The casts in getPrograms rely on this pairing.
     */
    private val mode: Int
    private val primary: Any
    private val secondary: Any

    constructor(primary: ProviderChain, fallback: EpgCache) {
        mode = 0
        this.primary = primary
        this.secondary = fallback
    }

    constructor(service: XtreamApi, providerRepository: ProviderRepository) {
        mode = 1
        this.primary = service
        this.secondary = providerRepository
    }

    private fun collect(items: LinkedHashSet<Item>) = Unit
    private fun prune(items: LinkedHashSet<Item>) = Unit

    override fun update(data: LinkedHashSet<Item>) = Unit

    override suspend fun getPrograms(channelId: String, channelName: String, limit: Int): List<Item> {
        return if (mode == 0) {
            // Si la fuente principal no devuelve nada, se consulta la de respaldo
            val programs = (primary as ProviderChain).getPrograms(channelId, channelName, limit)
            // The fallback is used only on an empty result, and exceptions from the primary
            // propagate.
            if (programs.isEmpty()) {
                (secondary as EpgCache).getPrograms(channelId, channelName, limit)
            } else {
                programs
            }
        } else {
            // Without a favorite provider, nothing is fetched.
            val provider = (secondary as ProviderRepository).getProvider() ?: return emptyList()
            try {
                val service = primary as XtreamApi
                val shortEpg = service.getShortEpg(provider.url, provider.username, provider.password, channelId, limit)
                shortEpg.map { it.toProgram(channelId) }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
