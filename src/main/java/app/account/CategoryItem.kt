package app.account

import model2.LiveCategory

/**
 * A category in the hidden-categories editor; visible is false when it is hidden.
 */
data class CategoryItem(val category: LiveCategory, val visible: Boolean)
