package ui.channels

suspend fun ShowFavoriteSnackbar(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    isFavorite: Boolean
) {
    // Mostrar snackbar cuando se toggle un favorito
    val message = if (isFavorite)
        "Añadido a favoritos"
    else
        "Eliminado de favoritos"
    // showSnackbar suspends until the snackbar is dismissed or acted on.
    snackbarHostState.showSnackbar(message)
}
