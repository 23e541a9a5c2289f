package ui.series

/** Orders of a series category grid, as the sort menu of SeriesCategoryScreen offers them. */
enum class SortOption { LATEST, TITLE_ASC, TITLE_DESC, YEAR_OLDEST, YEAR_NEWEST, RATING }
