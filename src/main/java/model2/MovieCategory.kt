package model2

/**
 * A VOD or series category of the provider.
 */
data class MovieCategory(
    val id: String,
    val name: String,
)
