/*
 * Shows a Spanish snackbar saying a channel was added to or removed from favorites.
 */
package ui.channels

suspend fun ShowFavoriteSnackbarAlt(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    isFavorite: Boolean
) {
    val message = if (isFavorite)
        "Añadido a favoritos"
    else
        "Eliminado de favoritos"
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(message)
}
