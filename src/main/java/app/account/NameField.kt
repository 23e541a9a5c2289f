/*
 * Selectors that read the display name from channels, movies and series.
 */
package app.account

import model2.Channel
import model2.Movie
import model2.Series

internal val channelNameSelector: (Channel) -> String = { it.name }

internal val movieNameSelector: (Movie) -> String = { it.name }

internal val seriesNameSelector: (Series) -> String = { it.name }
