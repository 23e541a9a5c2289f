package app.account

/**
 * State of the IPTV sources screen: SourcesLoadingState, NoProviderError or RefreshSuccess.
 */
interface AccountState
