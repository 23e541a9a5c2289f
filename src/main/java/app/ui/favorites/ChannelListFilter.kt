package app.ui.favorites

/** What the favourites screen lists: everything, the favourites alone, or what is being watched. */
enum class ChannelListFilter { ALL, FAVORITES_ONLY, CONTINUE_ONLY }

/** The favourites tab the screen opens on (TV, movies or series). */
typealias FavoritesListState = favorites.ContentType
