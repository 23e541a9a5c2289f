/*
 * Per-section hidden category ids and category order for live, movies and series.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow

/** Hidden category ids and category order of the live, movie (VOD) and series sections. */
interface HiddenCategoriesRepository {
    /**
     * The plain getters return the current set. The Flow variants let screens follow changes.
     */
    fun getHiddenVodIds(): Set<String>
    fun getHiddenSeriesIds(): Set<String>
    fun getHiddenLiveIds(): Set<String>
    fun getHiddenVodIdsFlow(): StateFlow<Set<String>>
    fun getHiddenSeriesIdsFlow(): StateFlow<Set<String>>
    fun getHiddenLiveIdsFlow(): StateFlow<Set<String>>
    fun getVodCategoryOrderFlow(): StateFlow<List<String>>
    fun getSeriesCategoryOrderFlow(): StateFlow<List<String>>
    fun getLiveCategoryOrderFlow(): StateFlow<List<String>>
    /**
     * For each section, showAll clears every hidden id, the set…Hidden method changes one
     * category, and hide…Categories adds several.
     */
    fun showAllVod()
    fun setVodCategoryHidden(categoryId: String, hidden: Boolean)
    fun hideVodCategories(ids: List<String>)
    fun showAllSeries()
    fun setSeriesCategoryHidden(categoryId: String, hidden: Boolean)
    fun hideSeriesCategories(ids: List<String>)
    fun showAllLive()
    fun setLiveCategoryHidden(categoryId: String, hidden: Boolean)
    fun hideLiveCategories(ids: List<String>)
    /**
     * The order setters take the full id list in display order.
     */
    fun setVodCategoryOrder(orderedIds: List<String>)
    fun setSeriesCategoryOrder(orderedIds: List<String>)
    fun setLiveCategoryOrder(orderedIds: List<String>)
}
