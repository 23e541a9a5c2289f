package app.account

import model2.LiveCategory

/**
 * The live categories once loaded, in display order.
 */
data class LoadingState3(val categories: List<LiveCategory>) : UiState
