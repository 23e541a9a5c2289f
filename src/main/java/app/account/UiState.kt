package app.account

/**
 * State of the live categories: LoadingState2, CategoriesLoadError or LoadingState3.
 */
interface UiState
