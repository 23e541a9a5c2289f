package app.account

/**
 * Categories of one content type for the hidden-categories editor: Success or
 * LoadCategoriesFailed.
 */
interface CategoriesResult
