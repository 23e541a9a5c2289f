package model2

/**
 * One season of a series with its episodes in order.
 */
data class Season(val number: Int, val name: String, val episodes: List<Episode>)
