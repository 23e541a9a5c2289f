/*
 * Reduces release-style titles to a bare form for comparison. stripTags removes leading tag
 * prefixes, a trailing year and bracketed language or edition markers, then collapses spaces.
 * normalizeTitle builds on that by keeping the first slash-separated title and cutting a subtitle
 * after a late colon. It also drops Spanish suffixes and a final parenthesis.
 */
package app.library

object TitleNormalizer {
    /**
     * Strips one or more leading uppercase or digit tags, each followed by a hyphen, so "ES - HD -
     * Title" becomes "Title".
     */
    private val LEADING_TAGS_PATTERN = Regex("^([A-Z0-9+]+\\s*-\\s*)+")
    private val TRAILING_YEAR_PATTERN = Regex("\\s*\\(\\d{4}\\)\\s*$")
    private val LANGUAGE_TAGS_PATTERN = Regex("\\s*\\([A-Z]{2,3}\\)\\s*")
    private val EDITION_TAGS_PATTERN = Regex("\\s*\\((Remake|Extended|Director's Cut|Special Edition|Unrated|4K|HD)\\)\\s*", RegexOption.IGNORE_CASE)
    private val MULTIPLE_SPACES_PATTERN = Regex("\\s+")
    private val PATTERN_ORIGEN = Regex("orig\\d+n", RegexOption.IGNORE_CASE)
    private val PATTERN_SANTO = Regex("(\\w+)\\d+(\\w*)")
    private val SUFFIX_LA_PELICULA = Regex("\\s+la película\\s*$", RegexOption.IGNORE_CASE)
    private val SUFFIX_EL_FILM = Regex("\\s+el film\\s*$", RegexOption.IGNORE_CASE)
    private val SUFFIX_LA_SERIE = Regex("\\s+la serie\\s*$", RegexOption.IGNORE_CASE)
    private val TRAILING_PARENS = Regex("\\s*\\([^)]+\\)\\s*$")

    fun stripTags(name: String): String = name
        .replace(LEADING_TAGS_PATTERN, "")
        .replace(TRAILING_YEAR_PATTERN, "")
        .replace(LANGUAGE_TAGS_PATTERN, " ")
        .replace(EDITION_TAGS_PATTERN, " ")
        .replace(MULTIPLE_SPACES_PATTERN, " ")
        .trim()

    fun normalizeTitle(name: String): String {
        var s = stripTags(name)
        if (s.contains("/")) s = s.split("/")[0].trim()
        val colonIdx = s.indexOf(":")
        // The cut happens only past index 5: "Alien: Covenant" (colon at 5) stays whole, but
        // "Matrix: Reloaded" (colon at 6) becomes "Matrix".
        if (colonIdx > 5) s = s.substring(0, colonIdx).trim()
        // For example, "orig3n" becomes "origen".
        s = PATTERN_ORIGEN.replace(s, "origen")
        s = PATTERN_SANTO.replace(s) {
            "${it.value.substring(0, it.value.length - it.groups[2]!!.value.length)}".let { first ->
                first + it.groups[2]!!.value
            }
        }
        s = s.replace(SUFFIX_LA_PELICULA, "")
        s = s.replace(SUFFIX_EL_FILM, "")
        s = s.replace(SUFFIX_LA_SERIE, "")
        // Runs after the suffix removals, so a parenthesis left at the end by them is also
        // dropped.
        s = s.replace(TRAILING_PARENS, "")
        s = s.replace(MULTIPLE_SPACES_PATTERN, " ").trim()
        return s
    }
}
