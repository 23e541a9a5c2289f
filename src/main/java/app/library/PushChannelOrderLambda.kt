package app.library

/**
 * Delegates to [ChannelOrderRepository2.pushChannelOrder], which reads all current local
 * channel-order data from [ChannelOrderStore.buildChannelOrderMap] and upserts it to Supabase.
 */
internal suspend fun pushChannelOrderLambda(repository: ChannelOrderRepository2) {
    // Pushes at once, without the 6 s debounce used by saveChannelOrder.
    repository.pushChannelOrder()
}
