/*
 * Supplies a dependency from the activity's Koin scope by id. Id 0 yields the account repository
 * and id 1 the license repository. Any other id resolves the player view model through the
 * activity's view model store and default creation extras, so its lifetime is tied to that store.
 */
package app.media

import app.library.AccountRepository
import app.license.LicenseRepository
import app.player.PlayerViewModel as PlayerController
import com.galvimex.radiovision.android.MainActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DependencyFactory(
    private val activity: MainActivity,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> activity.getKoinScope().get<AccountRepository>()
            1 -> activity.getKoinScope().get<LicenseRepository>()
            else -> resolveViewModel(
                PlayerController::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null
            )
        }
    }
}
