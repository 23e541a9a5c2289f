package app.account

/** Entrada de género con su ID y nombre. */
data class GenreItem(val id: Int, val name: String)
