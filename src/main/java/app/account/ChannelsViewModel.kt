/*
 * Drives a screen for browsing channels by category. It streams live categories, selects the first
 * one automatically, loads that category's channels, and publishes them as a SearchState in which
 * each channel is marked visible or hidden. The fields currentChannels and currentJob hold the
 * selected category's ordered channels and the coroutine loading them. selectCategory replaces
 * both, and publishVisibility reads them together with the set of hidden ids. A change to the
 * hidden channels republishes the list, hiding the selected category restarts from scratch, and a
 * reorder is saved so orderChannels can apply it on the next load.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CategoryRepository
import app.library.ChannelOrderRepository
import app.library.ChannelRepository
import app.library.FavoritesRepository2
import app.library.HiddenCategoriesRepository
import app.library.HiddenChannelsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model2.Channel
import model2.LiveCategory

class ChannelsViewModel(
    private val categoryRepository: CategoryRepository,
    private val channelRepository: ChannelRepository,
    private val hiddenChannelsRepository: HiddenChannelsRepository,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository,
    private val channelOrderRepository: ChannelOrderRepository,
    private val favoritesRepository: FavoritesRepository2,
) : ViewModel() {

    private val selectedChannel = MutableStateFlow<Channel?>(value = null)
    private val channelsState = MutableStateFlow<List<LiveCategory>>(value = emptyList())
    val channels: StateFlow<List<LiveCategory>> = channelsState.asStateFlow()

    private val selectedCategory = MutableStateFlow<LiveCategory?>(value = null)
    val categoryFlow: StateFlow<LiveCategory?> = selectedCategory.asStateFlow()
    private val uiState = MutableStateFlow<SearchState>(value = SearchStateLoading)
    val uiStateFlow: StateFlow<SearchState> = uiState.asStateFlow()

    /**
     * Loads the selected non-favorites category. It is cancelled before each new selection or
     * reset, so an older category's emissions cannot overwrite currentChannels.
     */
    private var currentJob: Job? = null
    /**
     * Holds the selected category's channels in display order; publishing, reordering, hiding and
     * unhiding all act on this list.
     */
    private var currentChannels: List<Channel> = emptyList()

    init {
        viewModelScope.launch {
            categoryRepository.getCategories()
                .catch { emit(emptyList()) }
                .collect { categories ->
                    channelsState.value = categories
                    // Selects a category only when none is selected, so later category emissions
                    // keep the current choice.
                    if (selectedCategory.value == null) {
                        categories.firstOrNull()?.let(block = ::selectCategory)
                    }
                }
        }

        viewModelScope.launch {
            // Each change to the hidden ids re-marks the current list without reloading it.
            hiddenChannelsRepository.hiddenIdsFlow
                .collect { publishVisibility() }
        }

        viewModelScope.launch {
            hiddenCategoriesRepository.getHiddenLiveIdsFlow()
                .collect { hiddenCategoryIds ->
                    if (selectedCategory.value?.categoryId in hiddenCategoryIds) {
                        reset()
                    }
                }
        }
    }

    /**
     * Clears every piece of selection and list state, then starts a new category collection that
     * selects the first category once it arrives; the collector started in init keeps running as
     * well.
     */
    fun reset() {
        currentJob?.cancel()
        currentJob = null
        currentChannels = emptyList()
        selectedChannel.value = null
        selectedCategory.value = null
        channelsState.value = emptyList()
        uiState.value = SearchStateLoading
        viewModelScope.launch {
            categoryRepository.getCategories()
                .catch { emit(emptyList()) }
                .collect { categories ->
                    channelsState.value = categories
                    if (selectedCategory.value == null) {
                        categories.firstOrNull()?.let(block = ::selectCategory)
                    }
                }
        }
    }

    fun selectCategory(category: LiveCategory) {
        val categoryId = category.categoryId
        // Selecting the same id again does nothing, so the running load is not restarted.
        if (selectedCategory.value?.categoryId == categoryId) {
            return
        }

        selectedCategory.value = category
        currentChannels = emptyList()
        uiState.value = SearchStateLoading
        currentJob?.cancel()

        // Favorites are held locally, so no loading job is needed.
        if (categoryId == "__favorites__") {
            currentJob = null
            currentChannels = orderChannels(
                categoryId = categoryId,
                channels = favoritesRepository.getAll(),
            )
            // An empty result replaces Loading first, because publishVisibility returns early
            // while the list is empty and the state is Loading.
            if (currentChannels.isEmpty()) uiState.value = ChannelVisibilityState(channels = emptyList())
            publishVisibility()
            return
        }

        currentJob = viewModelScope.launch {
            // Each emission replaces currentChannels; a failure sets the Failed state and ends the
            // collection.
            channelRepository.getStreams(categoryId)
                .catch { uiState.value = SearchStateFailed() }
                .collect { loaded ->
                    currentChannels = orderChannels(
                        categoryId = categoryId,
                        channels = loaded,
                    )
                    if (currentChannels.isEmpty()) uiState.value = ChannelVisibilityState(channels = emptyList())
                    publishVisibility()
                }
        }
    }

    /** Starts again from the first category: cancels loading and clears the current selection. */
    fun cancelCurrentJob() {
        // Does nothing while no categories are loaded. Clearing selectedCategory first bypasses
        // the same-id check in selectCategory, so the first category reloads even if it is already
        // selected.
        val first = channelsState.value.firstOrNull() ?: return
        currentJob?.cancel()
        currentJob = null
        currentChannels = emptyList()
        selectedCategory.value = null
        uiState.value = SearchStateLoading
        selectCategory(first)
    }

    /** Hides every channel of the selected category. */
    fun deleteCategoryContent() = hiddenChannelsRepository.hideChannels(currentChannels.map { it.id })

    /** Shows every channel of the selected category again. */
    fun showCategoryContent() = hiddenChannelsRepository.unhideChannels(currentChannels.map { it.id })

    fun setChannelVisible(channel: Channel, visible: Boolean) =
        hiddenChannelsRepository.setChannelHidden(channel.id, !visible)

    /** Moves a channel within the selected category and keeps that order. */
    fun reorderChannels(from: Int, to: Int) {
        val categoryId = selectedCategory.value?.categoryId ?: return
        // Out-of-range indices are ignored. Example: for [a,b,c] with from=0 and to=2, removing a
        // gives [b,c], and inserting it at index 2 gives [b,c,a].
        if (from !in currentChannels.indices || to !in currentChannels.indices) return
        currentChannels = currentChannels.toMutableList().apply { add(to, removeAt(from)) }
        // Saves the new order by id so that orderChannels restores it on the next load.
        channelOrderRepository.setOrder(categoryId, currentChannels.map { it.id })
        publishVisibility()
    }

    internal fun publishVisibility() {
        // Skips publishing while a load is pending and nothing has arrived, so Loading is not
        // replaced by an empty list.
        if (currentChannels.isEmpty() && uiState.value is SearchStateLoading) {
            return
        }

        // Reads the current hidden set at the moment of publishing, so both the hidden-ids
        // collector and channel updates see the latest value.
        val hiddenIds = hiddenChannelsRepository.hiddenIdsFlow.value
        val visibleChannels = currentChannels.map { item ->
            ChannelVisibility(
                channel = item,
                isVisible = item.id !in hiddenIds,
            )
        }
        uiState.value = ChannelVisibilityState(channels = visibleChannels)
    }

    private fun orderChannels(
        categoryId: String,
        channels: List<Channel>,
    ): List<Channel> {
        // Saved ids come first in their saved order, and ids no longer loaded are dropped; unsaved
        // channels follow in loaded order. Example: saved [c,a] and loaded [a,b,c] give [c,a,b].
        val savedChannelIds = channelOrderRepository.getOrder(categoryId)
        if (savedChannelIds.isEmpty()) {
            return channels
        }

        val channelsById = channels.associateBy { item -> item.id }
        return savedChannelIds.mapNotNull { channelId ->
            channelsById[channelId]
        } + channels.filterNot { item ->
            item.id in savedChannelIds
        }
    }
}
