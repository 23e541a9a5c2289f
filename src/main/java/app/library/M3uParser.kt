/*
 * Turns M3U playlist text into M3uEntry items in one pass over trimmed lines. An #EXTINF line
 * stores its attributes and title. The next non-comment line becomes that entry's stream URL, and
 * then the stored state is cleared. A URL with a known scheme that has no pending #EXTINF becomes
 * an entry with default fields.
 */
package app.library

object M3uParser {
    fun isM3uHeader(content: String): Boolean = content.trimStart().startsWith("#EXTM3U", ignoreCase = true)

    fun parse(content: String): List<M3uEntry> {
        // Without the header, nothing is parsed, even if the text holds URLs.
        if (!isM3uHeader(content)) return emptyList()
        val lines = content.lines()
        val result = mutableListOf<M3uEntry>()
        var currentAttrs: Map<String, String>? = null
        var currentTitleFromExtinf: String? = null

        for (raw in lines) {
            val line = raw.trim()
            // Other # directives, and non-URL lines with no pending #EXTINF, match no branch and
            // are skipped.
            when {
                line.startsWith("#EXTINF:") -> {
                    val commaIdx = line.indexOf(',')
                    // The text after the first comma is the display title, and a blank title
                    // becomes null.
                    currentTitleFromExtinf = if (commaIdx >= 0) line.substring(commaIdx + 1).trim().takeIf { it.isNotBlank() } else null
                    val attrString = if (commaIdx >= 0) line.substring(0, commaIdx) else line
                    // If an attribute key repeats, associate keeps its last value.
                    currentAttrs = ATTRIBUTE_PATTERN.findAll(attrString).associate { m ->
                        m.groupValues[1] to m.groupValues[2]
                    }
                }
                line.isNotEmpty() && !line.startsWith("#") && currentAttrs != null -> {
                    // The title comes from tvg-name first, then the #EXTINF title, then the URL
                    // itself.
                    val title = currentAttrs["tvg-name"]?.takeIf { it.isNotBlank() }
                        ?: currentTitleFromExtinf?.takeIf { it.isNotBlank() }
                        ?: line
                    val group = currentAttrs["group-title"]?.takeIf { it.isNotBlank() } ?: "Sin categoría"
                    result += M3uEntry(
                        id = line.hashCode().toString(),
                        name = title,
                        logoUrl = currentAttrs["tvg-logo"] ?: "",
                        groupTitle = group,
                        tvgId = currentAttrs["tvg-id"] ?: "",
                        streamUrl = line
                    )
                    currentAttrs = null
                    currentTitleFromExtinf = null
                }
                // Bare stream URL without a preceding #EXTINF line
                line.startsWith("http://", ignoreCase = true) ||
                line.startsWith("https://", ignoreCase = true) ||
                line.startsWith("rtsp://", ignoreCase = true) ||
                line.startsWith("rtmp://", ignoreCase = true) -> {
                    if (currentAttrs == null) {
                        result += M3uEntry(line.hashCode().toString(), line, "", "Sin categoría", "", line)
                    }
                }
            }
        }
        return result
    }

    /**
     * Group 1 is a key of word characters or hyphens, and group 2 is the text inside the double
     * quotes.
     */
    private val ATTRIBUTE_PATTERN = Regex("([\\w-]+)=\"([^\"]*?)\"")
}
