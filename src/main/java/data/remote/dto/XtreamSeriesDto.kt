/*
 * Serializable series entry; series_id and category_id come from snake_case keys, while
 * releaseDate keeps its camelCase name.
 */
package data.remote.dto

/**
 * An absent seriesId becomes 0 and an absent name becomes empty; other fields become null.
 */
@kotlinx.serialization.Serializable
public data class XtreamSeriesDto(
    @kotlinx.serialization.SerialName(value = "series_id")
    public val seriesId: kotlin.Int = 0,
    public val name: kotlin.String = "",
    public val cover: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "category_id")
    public val categoryId: kotlin.String? = null,
    public val rating: kotlin.String? = null,
    public val releaseDate: kotlin.String? = null,
) {
    public companion object {
    }
}
