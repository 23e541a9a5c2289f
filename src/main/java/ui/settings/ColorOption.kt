/*
 * Pairs a display label with a colour held as an Int.
 */
package ui.settings

data class ColorOption(val label: String, val colorInt: Int)
