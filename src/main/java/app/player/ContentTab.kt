package app.player

/** What the live player shows below the picture: the channels, the guide (per channel or grid) or the reminders. */
enum class ContentTab { CHANNELS, EPG, EPG_GRID, EPG_ALERTS }
