package app.ui.tabs

/** The HOME tab's sub-screens; MainTabsContent dispatches on the ordinal, so the order matters. */
enum class TabType { HOME, FAVORITES, CONTINUE_WATCHING, HISTORY, WATCHED }
