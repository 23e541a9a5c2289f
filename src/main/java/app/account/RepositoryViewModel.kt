/*
 * Exposes the playback history store's items unchanged as this screen's uiState.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.library.PlaybackHistoryStore

class RepositoryViewModel(private val repository: PlaybackHistoryStore) : ViewModel() {
    val uiState = repository.items
}
