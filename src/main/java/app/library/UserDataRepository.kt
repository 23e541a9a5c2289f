/*
 * Reads are served straight from the local store. Each change is first written locally and then
 * followed by a background push of the complete state. That state is three hidden-id sets and
 * three category orders, sent as one JSON object upserted with the session's access token.
 * refreshFromService goes the other way and applies the remote values through local calls only.
 */
package app.library

import app.auth.SessionStore
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Wraps the local HiddenCategoriesStore and pushes every change to the remote service.
 * Pulls the remote state on refresh.
 */
class UserDataRepository(
    internal val local: HiddenCategoriesStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore
) : HiddenCategoriesRepository {

    /**
     * SupervisorJob keeps one failed push from cancelling the scope, so later pushes still launch;
     * IO suits the network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Plain delegation; reads never contact the service.
     */
    override fun getHiddenVodIds() = local.getHiddenVodIds()

    override fun getHiddenSeriesIds() = local.getHiddenSeriesIds()

    override fun getHiddenLiveIds() = local.getHiddenLiveIds()

    override fun getHiddenVodIdsFlow(): StateFlow<Set<String>> = local.getHiddenVodIdsFlow()

    override fun getHiddenSeriesIdsFlow(): StateFlow<Set<String>> = local.getHiddenSeriesIdsFlow()

    override fun getHiddenLiveIdsFlow(): StateFlow<Set<String>> = local.getHiddenLiveIdsFlow()

    override fun getVodCategoryOrderFlow(): StateFlow<List<String>> = local.getVodCategoryOrderFlow()
    override fun getSeriesCategoryOrderFlow(): StateFlow<List<String>> = local.getSeriesCategoryOrderFlow()
    override fun getLiveCategoryOrderFlow(): StateFlow<List<String>> = local.getLiveCategoryOrderFlow()

    override fun showAllVod() {
        local.showAllVod()
        // The local write finishes before the launch, so the push that follows includes this
        // change. Every mutator below follows the same pattern.
        scope.launch { pushUserData() }
    }

    override fun setVodCategoryHidden(categoryId: String, hidden: Boolean) {
        local.setVodCategoryHidden(categoryId, hidden)
        scope.launch { pushUserData() }
    }

    override fun hideVodCategories(ids: List<String>) {
        local.hideVodCategories(ids)
        scope.launch { pushUserData() }
    }

    override fun showAllSeries() {
        local.showAllSeries()
        scope.launch { pushUserData() }
    }

    override fun setSeriesCategoryHidden(categoryId: String, hidden: Boolean) {
        local.setSeriesCategoryHidden(categoryId, hidden)
        scope.launch { pushUserData() }
    }

    override fun hideSeriesCategories(ids: List<String>) {
        local.hideSeriesCategories(ids)
        scope.launch { pushUserData() }
    }

    override fun showAllLive() {
        local.showAllLive()
        scope.launch { pushUserData() }
    }

    override fun setLiveCategoryHidden(categoryId: String, hidden: Boolean) {
        local.setLiveCategoryHidden(categoryId, hidden)
        scope.launch { pushUserData() }
    }

    override fun hideLiveCategories(ids: List<String>) {
        local.hideLiveCategories(ids)
        scope.launch { pushUserData() }
    }

    override fun setVodCategoryOrder(orderedIds: List<String>) {
        local.setVodCategoryOrder(orderedIds)
        scope.launch { pushUserData() }
    }

    override fun setSeriesCategoryOrder(orderedIds: List<String>) {
        local.setSeriesCategoryOrder(orderedIds)
        scope.launch { pushUserData() }
    }

    override fun setLiveCategoryOrder(orderedIds: List<String>) {
        local.setLiveCategoryOrder(orderedIds)
        scope.launch { pushUserData() }
    }

    /** Push current local state to the remote service. */
    suspend fun pushUserData() {
        // Without a stored session nothing is sent and the change stays local.
        val session = sessionStore.loadSession() ?: return
        val liveHidden = local.getHiddenLiveIds()
        val vodHidden = local.getHiddenVodIds()
        val seriesHidden = local.getHiddenSeriesIds()
        // Orders are taken from the current flow values at push time, not from the moment the
        // change was made.
        val liveOrder = local.getLiveCategoryOrderFlow().value
        val vodOrder = local.getVodCategoryOrderFlow().value
        val seriesOrder = local.getSeriesCategoryOrderFlow().value
        // The result has the shape {"user_id": "...", "live_hidden_ids": ["a","b"], ...,
        // "series_category_order": [...]}. Sets are turned into lists in their iteration order.
        val json = buildJsonObject {
            put("user_id", JsonPrimitive(session.userId))
            put(
                "live_hidden_ids",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), liveHidden.toList())
            )
            put(
                "vod_hidden_ids",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), vodHidden.toList())
            )
            put(
                "series_hidden_ids",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), seriesHidden.toList())
            )
            put(
                "live_category_order",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), liveOrder)
            )
            put(
                "vod_category_order",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), vodOrder)
            )
            put(
                "series_category_order",
                service.json.encodeToJsonElement(ListSerializer(String.serializer()), seriesOrder)
            )
        }.toString()
        // Each push sends the whole state rather than a delta, so the last upsert to reach the
        // service decides the remote value.
        service.upsertPreferences(session.accessToken, json)
    }

    /** Pull from the service and apply every non-empty value locally. */
    suspend fun refreshFromService() {
        val session = sessionStore.loadSession() ?: return
        // Returns without changes if there is no session or the service returns null.
        val remote = service.getPreferences(session.accessToken) ?: return
        // Empty remote lists are skipped, so they never clear local state. Calls go to local
        // directly rather than to this class's overrides, so applying remote data does not start
        // another push.
        if (remote.liveHiddenIds.isNotEmpty()) local.hideLiveCategories(remote.liveHiddenIds)
        if (remote.vodHiddenIds.isNotEmpty()) local.hideVodCategories(remote.vodHiddenIds)
        if (remote.seriesHiddenIds.isNotEmpty()) local.hideSeriesCategories(remote.seriesHiddenIds)
        if (remote.liveCategoryOrder.isNotEmpty()) local.setLiveCategoryOrder(remote.liveCategoryOrder)
        if (remote.vodCategoryOrder.isNotEmpty()) local.setVodCategoryOrder(remote.vodCategoryOrder)
        if (remote.seriesCategoryOrder.isNotEmpty()) local.setSeriesCategoryOrder(remote.seriesCategoryOrder)
    }
}
