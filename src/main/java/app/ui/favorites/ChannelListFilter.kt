package app.ui.favorites

/** Which list the favourites screen shows: everything, only favourites, or only what is being watched. */
enum class ChannelListFilter { ALL, FAVORITES_ONLY, CONTINUE_ONLY }
