/*
 * Account state carrying provider config, account info and refresh progress details.
 */
package app.account

import model2.AccountInfo
import model2.ProviderConfig

data class RefreshSuccess(
  val providerConfig: ProviderConfig,
  val accountInfo: AccountInfo,
  val isRefreshing: Boolean,
  val refreshProgress: Float,
  val refreshStep: String,
) : AccountState
