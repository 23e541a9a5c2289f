/*
 * Backs HiddenCategoriesRepository with one preferences file. Each section has one state flow for
 * hidden ids and one for order, both loaded once at construction. Every change goes through
 * setHidden or setOrder, which write the preferences and then publish the same value to the
 * section's flow. The public methods only choose the section and compute the new set.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Local hidden categories and category order of each section, in shared preferences: the hidden
 * ids as a string set under "<section>_hidden_ids", the order as ids joined by "|||" under
 * "<section>_category_order" (sections live, vod, series).
 */
class HiddenCategoriesStore(context: Context) : HiddenCategoriesRepository {

    internal val prefs = context.getSharedPreferences("radiovision_hidden_categories", Context.MODE_PRIVATE)

    /**
     * Keyed by section name. getValue throws on an unknown key, but within this class only the
     * three section constants are passed.
     */
    private val hidden = SECTIONS.associateWith {
        // Copied with toSet, so the flow does not hold the set returned by getStringSet.
        MutableStateFlow(prefs.getStringSet("${it}_hidden_ids", emptySet())!!.toSet())
    }
    private val order = SECTIONS.associateWith {
        // A missing key reads as an empty string. That splits into one empty piece, which the
        // filter removes, leaving an empty list.
        MutableStateFlow(prefs.getString("${it}_category_order", "")!!.split(SEPARATOR).filter(String::isNotEmpty))
    }

    // The flows under the names the sign-out wipe (app/media/ClearAllData) empties.
    internal val liveIds get() = hidden.getValue(LIVE)
    internal val movieIds get() = hidden.getValue(VOD)
    internal val seriesIds get() = hidden.getValue(SERIES)
    internal val liveCategories get() = order.getValue(LIVE)
    internal val movieCategories get() = order.getValue(VOD)
    internal val seriesCategories get() = order.getValue(SERIES)

    /**
     * apply() commits in the background, so the flow updates before the disk write has finished.
     */
    private fun setHidden(section: String, ids: Set<String>) {
        prefs.edit().putStringSet("${section}_hidden_ids", ids).apply()
        // StateFlow skips a value equal to its current one, so an unchanged set does not re-emit.
        hidden.getValue(section).value = ids
    }

    /**
     * Order is stored as one joined string. For example, ids 3, 7 and 1 become "3|||7|||1".
     */
    private fun setOrder(section: String, ids: List<String>) {
        prefs.edit().putString("${section}_category_order", ids.joinToString(SEPARATOR)).apply()
        order.getValue(section).value = ids
    }

    private fun setOne(section: String, categoryId: String, isHidden: Boolean) {
        val current = hidden.getValue(section).value
        // Hiding an id that is already hidden, or showing a visible one, leaves the set unchanged.
        // For example, hidden {a, b} with b shown gives {a}.
        setHidden(section, if (isHidden) current + categoryId else current - categoryId)
    }

    override fun getHiddenVodIds() = hidden.getValue(VOD).value
    override fun getHiddenSeriesIds() = hidden.getValue(SERIES).value
    override fun getHiddenLiveIds() = hidden.getValue(LIVE).value
    override fun getHiddenVodIdsFlow(): StateFlow<Set<String>> = hidden.getValue(VOD)
    override fun getHiddenSeriesIdsFlow(): StateFlow<Set<String>> = hidden.getValue(SERIES)
    override fun getHiddenLiveIdsFlow(): StateFlow<Set<String>> = hidden.getValue(LIVE)
    override fun getVodCategoryOrderFlow(): StateFlow<List<String>> = order.getValue(VOD)
    override fun getSeriesCategoryOrderFlow(): StateFlow<List<String>> = order.getValue(SERIES)
    override fun getLiveCategoryOrderFlow(): StateFlow<List<String>> = order.getValue(LIVE)
    /**
     * Empties the section's hidden set outright.
     */
    override fun showAllVod() = setHidden(VOD, emptySet())
    override fun setVodCategoryHidden(categoryId: String, hidden: Boolean) = setOne(VOD, categoryId, hidden)
    /**
     * Adds to the current set, and repeated ids merge. For example, {a} plus [a, c] gives {a, c}.
     */
    override fun hideVodCategories(ids: List<String>) = setHidden(VOD, getHiddenVodIds() + ids)
    override fun showAllSeries() = setHidden(SERIES, emptySet())
    override fun setSeriesCategoryHidden(categoryId: String, hidden: Boolean) = setOne(SERIES, categoryId, hidden)
    override fun hideSeriesCategories(ids: List<String>) = setHidden(SERIES, getHiddenSeriesIds() + ids)
    override fun showAllLive() = setHidden(LIVE, emptySet())
    override fun setLiveCategoryHidden(categoryId: String, hidden: Boolean) = setOne(LIVE, categoryId, hidden)
    override fun hideLiveCategories(ids: List<String>) = setHidden(LIVE, getHiddenLiveIds() + ids)
    override fun setVodCategoryOrder(orderedIds: List<String>) = setOrder(VOD, orderedIds)
    override fun setSeriesCategoryOrder(orderedIds: List<String>) = setOrder(SERIES, orderedIds)
    override fun setLiveCategoryOrder(orderedIds: List<String>) = setOrder(LIVE, orderedIds)

    /**
     * The section keys prefix every preference key, as in "vod_hidden_ids" and
     * "vod_category_order".
     */
    private companion object {
        const val LIVE = "live"
        const val VOD = "vod"
        const val SERIES = "series"
        val SECTIONS = listOf(LIVE, VOD, SERIES)
        const val SEPARATOR = "|||"
    }
}
