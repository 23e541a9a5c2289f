package app.library

import model2.Channel

data class M3uEntry(
    val id:          String,
    val name:        String,
    val logoUrl:     String,
    val groupTitle:  String,
    val tvgId:       String,
    val streamUrl:   String,
) {
    /** The entry as a live channel of [categoryId]; [index] is its place in that category. */
    fun toLiveStream(categoryId: String, index: Int) =
        Channel(id.ifBlank { "$categoryId-$index" }, name, categoryId, groupTitle, logoUrl, streamUrl, tvgId)
}
