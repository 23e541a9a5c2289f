package app.account

/**
 * The sources screen while the provider is being read.
 */
data object SourcesLoadingState : AccountState
