/*
 * Serializable series category read from category_id and category_name keys; either key missing
 * decodes to an empty string.
 */
package data.remote.dto

@kotlinx.serialization.Serializable
public data class XtreamSeriesCategoryDto(
    @kotlinx.serialization.SerialName(value = "category_id")
    public val categoryId: kotlin.String = "",
    @kotlinx.serialization.SerialName(value = "category_name")
    public val categoryName: kotlin.String = "",
) {
    public companion object {
    }
}
