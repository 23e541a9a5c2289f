/*
 * Drives a live-TV channel screen, keeping the selected category, the selected channel, the
 * favorite ids and a list of scheduled EPG entries, each in its own StateFlow. Selecting a
 * category cancels any earlier load. It then either reads favorites synchronously or collects the
 * category's streams in a job tagged with an increasing request id, which lets the error handler
 * ignore failures from a superseded request. Favorites are filtered against the hidden-channel ids
 * before being published. EPG entries are re-sorted and written back to the schedule store on
 * every change. Collectors on the schedule flow and the hidden-id flow run for the view model's
 * lifetime.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.ChannelOrderRepository
import app.library.ChannelRepository
import app.library.EpgLocalSource
import app.library.FavoritesRepository2
import app.library.HiddenChannelsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory
import app.iptv.IptvProviderChecker
import kotlinx.coroutines.flow.catch

class ChannelsViewModel2(
    val repository: ChannelRepository,
    val favoritesRepository: FavoritesRepository2,
    val epgScheduleRepository: EpgLocalSource,
    val channelOrderRepository: ChannelOrderRepository,
    val hiddenChannelsRepository: HiddenChannelsRepository
) : ViewModel() {
    val channelsState = MutableStateFlow<ChannelsResult>(ChannelsLoadingState)
    val channelsFlow: StateFlow<ChannelsResult> = channelsState.asStateFlow()
    val selectedCategoryState = MutableStateFlow<LiveCategory?>(null)
    val selectedCategoryFlow: StateFlow<LiveCategory?> =
        selectedCategoryState.asStateFlow()
    val selectedChannelState = MutableStateFlow<Channel?>(null)
    val selectedChannelFlow: StateFlow<Channel?> = selectedChannelState.asStateFlow()
    val favoriteIdsState = MutableStateFlow<Set<String>>(emptySet())
    val favoriteIdsFlow: StateFlow<Set<String>> = favoriteIdsState.asStateFlow()
    val channelListState = MutableStateFlow<List<Channel>>(emptyList())
    val channelListFlow: StateFlow<List<Channel>> = channelListState.asStateFlow()
    /**
     * Seeded synchronously and sorted from the schedule store at construction, so the flow has a
     * value before any collector started in init runs.
     */
    val epgEntriesState = MutableStateFlow<List<Pair<Channel, EpgEntry>>>(
        epgScheduleRepository.loadSchedules().sortedWith(SortComparator(4))
    )
    val epgEntriesFlow: StateFlow<List<Pair<Channel, EpgEntry>>> =
        epgEntriesState.asStateFlow()
    var channelList: List<Channel> = emptyList()
    /**
     * Incremented on each category load and on reset; a load compares its captured value against
     * it to tell whether it is still the latest request.
     */
    var requestId = 0
    /**
     * The running stream collection, cancelled before each new load and on reset.
     */
    var loadJob: Job? = null

    init {
        refreshFavoriteIds()
        viewModelScope.launch { epgScheduleRepository.getSchedulesFlow().collect(VisibleChannelsCollector(this@ChannelsViewModel2, 0)) }
        viewModelScope.launch { hiddenChannelsRepository.hiddenIdsFlow.collect(VisibleChannelsCollector(this@ChannelsViewModel2, 1)) }
    }

    fun selectCategory(category: LiveCategory) {
        val categoryId = selectedCategoryState.value?.categoryId
        val newCategoryId = category.categoryId
        // Re-selecting the category already shown returns early, so neither a reload nor a channel
        // deselection happens.
        if (categoryId == newCategoryId) return
        selectedCategoryState.value = category
        selectedChannelState.value = null
        loadCategory(newCategoryId)
    }
    /** Checks the configured provider once the TV tab opens, before its categories load. */
    suspend fun start(filterProvider: IptvProviderChecker) {
        filterProvider.checkProvider()
    }

    fun selectChannel(channel: Channel) {
        selectedChannelState.value = channel
    }

    fun toggleFavorite(channel: Channel) {
        val id = channel.id
        if (favoritesRepository.isFavorite(id)) {
            favoritesRepository.removeFavorite(id)
        } else {
            favoritesRepository.addFavorite(channel)
        }
        refreshFavoriteIds()
        // When favorites are on screen they are rebuilt, so the toggled channel appears or
        // disappears at once.
        if (selectedCategoryState.value?.categoryId == "__favorites__") {
            loadFavorites()
        }
    }

    fun selectFavorites() {
        selectCategory(LiveCategory("__favorites__", "Favoritos"))
    }
    fun loadCategory(categoryId: String) {
        // The id is bumped and the old job cancelled before the favorites branch too, so a stream
        // load still in flight cannot outlive a switch to favorites.
        val localRequest = ++requestId
        loadJob?.cancel(null)
        if (categoryId == "__favorites__") {
            loadFavorites()
            return
        }

        channelsState.value = ChannelsLoadingState
        this.channelList = emptyList()

        loadJob = viewModelScope.launch {
            repository.getStreams(categoryId).catch {
                // Only the latest request may publish an error; a failure from a load superseded
                // by a later load or reset is swallowed.
                if (localRequest == requestId) channelsState.value = ErrorState("No se pudieron cargar los canales.")
            }.collect(CategoryChannelsCollector(localRequest, this@ChannelsViewModel2, categoryId))
        }
    }

    fun loadFavorites() {
        this.channelList = emptyList()
        val list = favoritesRepository.getAll()
        // Favorites stored with a blank epgChannelId are handed to ChannelOrderSaver in the
        // background, while the list as read is published right away.
        val needsMigration = list.any { it.epgChannelId.isBlank() }
        if (needsMigration) {
            viewModelScope.launch { ChannelOrderSaver(this@ChannelsViewModel2, list).save() }
        }
        publishChannels(list)
    }

    fun reorderFavorites(fromIndex: Int, toIndex: Int) {
        val reordered = favoritesRepository.getAll().toMutableList()
        // Out-of-range indices make this a no-op; for example, with favorites [A, B, C], moving 0
        // to 2 removes A to give [B, C], then inserts it at 2, giving [B, C, A].
        if (fromIndex in reordered.indices && toIndex in reordered.indices) {
            val element = reordered.removeAt(fromIndex)
            reordered.add(toIndex, element)
            favoritesRepository.saveAll(reordered)
            refreshFavorites()
        }
    }

    fun moveFavoriteToTop(channelId: String) {
        val reordered = favoritesRepository.getAll().toMutableList()
        val idx = reordered.indexOfFirst { it.id == channelId }
        // An idx of 0 means the channel is already first and -1 means it is not a favorite; both
        // skip the save.
        if (idx > 0) {
            val element = reordered.removeAt(idx)
            reordered.add(0, element)
            favoritesRepository.saveAll(reordered)
            refreshFavorites()
        }
    }

    fun upsertEpgEntry(channel: Channel, entry: EpgEntry) {
        val list = epgEntriesState.value.toMutableList()
        // An entry is keyed by channel id plus start timestamp, so a second entry for the same
        // channel and start replaces the first instead of duplicating it.
        val index = list.indexOfFirst { (channel.id == it.first.id) && (entry.startTimestamp == it.second.startTimestamp) }
        if (index >= 0) {
            list[index] = Pair(channel, entry)
        } else {
            list.add(Pair(channel, entry))
        }
        // Sorting and saving the whole list on every change keeps the stored schedule equal to the
        // flow's value.
        val sorted = list.sortedWith(SortComparator(3))
        epgEntriesState.value = sorted
        epgScheduleRepository.saveSchedules(sorted)
    }

    fun removeEpgEntry(channel: Channel, entry: EpgEntry) {
        val current = epgEntriesState.value
        // Uses the same key as upsertEpgEntry; when nothing matches, the list is still re-sorted
        // and saved unchanged.
        val updated = current.filterNot { (channel.id == it.first.id) && (entry.startTimestamp == it.second.startTimestamp) }
        val sorted = updated.sortedWith(SortComparator(1))
        epgEntriesState.value = sorted
        epgScheduleRepository.saveSchedules(sorted)
    }

    fun reloadSelectedCategory() {
        refreshFavoriteIds()
        val currentId = selectedCategoryState.value?.categoryId
        // With no category selected there is nothing to reload, so the screen only returns to
        // loading.
        if (currentId == null) {
            channelsState.value = ChannelsLoadingState
        } else {
            loadCategory(currentId)
        }
    }

    fun reset() {
        loadJob?.cancel(null)
        // Bumping the id makes any error still arriving from the cancelled load fail the
        // localRequest check.
        requestId++
        selectedCategoryState.value = null
        selectedChannelState.value = null
        channelsState.value = ChannelsLoadingState
        this.channelList = emptyList()
        refreshFavoriteIds()
        val list = epgScheduleRepository.loadSchedules()
        // The schedule is re-read from the store, so the flow ends up holding whatever was last
        // saved.
        epgEntriesState.value = list.sortedWith(SortComparator(2))
    }

    fun refreshFavoriteIds() {
        val list = favoritesRepository.getAll()
        favoriteIdsState.value = list.map { it.id }.toSet()
        // channelListState receives the full favorites list here, hidden channels included.
        channelListState.value = list
    }

    fun refreshFavorites() {
        val list = favoritesRepository.getAll()
        channelListState.value = list
        favoriteIdsState.value = list.map { it.id }.toSet()
        if (selectedCategoryState.value?.categoryId == "__favorites__") {
            publishChannels(list)
        }
    }

    fun publishChannels(list: List<Channel>) {
        // The unfiltered list still feeds channelListState and the favorite ids; only
        // channelsState sees the hidden-channel filter.
        val filtered = filterHidden(list)
        channelListState.value = list
        favoriteIdsState.value = list.map { it.id }.toSet()
        channelsState.value = when {
            // An empty input gives EmptyState, but a non-empty list whose channels are all hidden
            // gives the error; two favorites, both hidden, yield the error.
            list.isEmpty() -> EmptyState
            filtered.isEmpty() -> ErrorState("No hay canales favoritos visibles.")
            else -> ChannelsSuccess(filtered)
        }
    }

    fun filterHidden(list: List<Channel>): List<Channel> {
        // The hidden ids are read once as the flow's current value, so a later change does not
        // re-filter this result by itself.
        val hidden = hiddenChannelsRepository.hiddenIdsFlow.value
        return if (hidden.isEmpty()) list else list.filter { it.id !in hidden }
    }

    companion object {
        // Channels with a stored order come first, the rest follow in their original order.
        fun orderChannels(
            viewModel: ChannelsViewModel2,
            channels: List<Channel>,
            categoryId: String?
        ): List<Channel> {
            // A null category, or one with no stored order, keeps the incoming order.
            if (categoryId == null) return channels
            val storedIds = viewModel.channelOrderRepository.getOrder(categoryId)
            if (storedIds.isEmpty()) return channels

            val channelsById = channels.associateBy { it.id }
            // Stored ids with no matching channel are skipped; stored [c, x, a] over channels [a,
            // b, c] gives ordered [c, a], remaining [b], result [c, a, b].
            val ordered = storedIds.mapNotNullTo(ArrayList()) { channelsById[it] }
            val remaining =
                channels.filterTo(ArrayList()) { !storedIds.toSet().contains(it.id) }
            return ordered + remaining
        }
    }
}
