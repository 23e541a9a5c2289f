package util

/**
 * Cache key of a title and year: lowercased, accents folded, other characters dropped, cut to 80
 * chars, then "_" and the year's first four chars ("0000" if blank).
 */
fun buildSlug(cleanedName: String, year: String): String {
    val base = cleanedName
        .lowercase()
        .replace(Regex("[áàäâ]"), "a")
        .replace(Regex("[éèëê]"), "e")
        .replace(Regex("[íìïî]"), "i")
        .replace(Regex("[óòöô]"), "o")
        .replace(Regex("[úùüû]"), "u")
        .replace(Regex("[ñ]"), "n")
        .replace(Regex("[^a-z0-9]"), "")
        .take(80)
    return "${base}_${year.take(4).ifBlank { "0000" }}"
}
