/*
 * Packs three unrelated no-argument actions into one Function0 class, chosen by the kind that each
 * constructor sets. The actions launch an account sync coroutine, build a Koin view model lazily,
 * or toggle one of three paired tab options. Each constructor stores its arguments in the eight
 * untyped slots in its own order, and invoke casts them back by kind, so a slot's meaning depends
 * on which constructor ran. Kinds 0 and 2 return Unit, and kind 1 returns whatever the view model
 * helper produces.
 */
package app.account.ui;

import kotlin.Unit;

import android.content.SharedPreferences;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.h0_2;

import app.account.ProgressViewModel;
import app.library.AccountSyncService;
import app.library.ContentRepository;
import favorites.ContentType;
import favorites.FavoritesScreenKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

import kotlinx.coroutines.CoroutineScope;

public final class AccountToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 runs the sync, 1 runs the view model helper, and any other
     * value runs the tab toggle.
     */
    public final int kind;
    /**
     * The slots hold captured values typed as Object. A cast in invoke throws ClassCastException
     * if a non-null slot does not match what its kind expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public AccountToggleAction(CoroutineScope coroutineScope, AccountSyncService accountSyncService, SharedPreferences sharedPreferences, SnackbarHostState snackbarHostState, MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.first = coroutineScope;
        this.second = accountSyncService;
        this.third = sharedPreferences;
        this.fourth = snackbarHostState;
        this.fifth = mutableState;
        // The float state goes into eighth and the two later states go into sixth and seventh. The
        // sync branch reads them back from these same slots, so the two places must change
        // together.
        this.eighth = mutableFloatState;
        this.sixth = mutableState2;
        this.seventh = mutableState3;
    }

    public AccountToggleAction(kotlin.jvm.functions.Function0 function0, ViewModelStoreOwner viewModelStoreOwner, c.n_2 component, h4.d_2 descriptor, h0_2 lifecycleObject, String str, Qualifier qualifier, kotlin.jvm.functions.Function0 function02) {
        this.kind = 1;
        this.first = function0;
        this.second = viewModelStoreOwner;
        this.third = component;
        this.fourth = descriptor;
        this.fifth = lifecycleObject;
        this.sixth = str;
        this.seventh = qualifier;
        this.eighth = function02;
    }

    public AccountToggleAction(ProgressViewModel progressViewModel, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 2;
        this.first = progressViewModel;
        this.second = mutableIntState;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.seventh = mutableState3;
        // The slot order looks shuffled, but invoke pairs the slots so that each toggled state and
        // the one it switches off are consecutive constructor arguments: mutableState with
        // mutableState2, mutableState3 with mutableState4, and mutableState5 with mutableState6.
        this.third = mutableState4;
        this.fourth = mutableState5;
        this.eighth = mutableState6;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object eighth = this.eighth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                AccountSyncService accountSyncService = (AccountSyncService) second;
                SharedPreferences sharedPreferences = (SharedPreferences) third;
                SnackbarHostState snackbarHostState = (SnackbarHostState) fourth;
                MutableState mutableState = (MutableState) fifth;
                MutableFloatState mutableFloatState = (MutableFloatState) eighth;
                MutableState mutableState2 = (MutableState) sixth;
                MutableState mutableState3 = (MutableState) seventh;
                // The sync runs asynchronously in the given scope with an empty context and
                // default start, so invoke returns before syncing finishes, and the launched Job
                // is not kept.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncAccountAction(accountSyncService, sharedPreferences, snackbarHostState, mutableState, mutableFloatState, mutableState2, mutableState3, null));
                return unit;
            case 1:
                // Forwards all eight captured values to the Koin lazy view model helper and
                // returns its result unchanged.
                return ViewModelLazyKt.a((kotlin.jvm.functions.Function0) first, (ViewModelStoreOwner) second, (c.n_2) third, (h4.d_2) fourth, (h0_2) fifth, (String) sixth, (Qualifier) seventh, (kotlin.jvm.functions.Function0) eighth);
            default:
                int i = FavoritesScreenKt.stable;
                // The selected tab index picks which option to flip. Indexes 0 and 2 have their
                // own branches, and every other value, such as 1, falls to the last branch.
                int intValue = ((MutableIntState) second).getIntValue();
                ContentType contentType = ContentType.TV;
                ProgressViewModel viewModel = (ProgressViewModel) first;
                ContentRepository contentRepository = viewModel.repository;
                // Toggling one option switches off its paired option
                if (intValue == 0) {
                    MutableState mutableState4 = (MutableState) fifth;
                    // Example: if the state is false, it becomes true, true is saved as the first
                    // tab option, and the partner state is forced to false. Flipping back to false
                    // saves false and leaves the partner untouched.
                    mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                    contentRepository.setFirstTabOption(Boolean.valueOf(((Boolean) mutableState4.getValue()).booleanValue()));
                    if (((Boolean) mutableState4.getValue()).booleanValue()) {
                        ((MutableState) sixth).setValue(Boolean.FALSE);
                    }
                } else if (intValue == 2) {
                    MutableState mutableState5 = (MutableState) seventh;
                    mutableState5.setValue(!((Boolean) mutableState5.getValue()).booleanValue());
                    // The same rule applies for index 2: the partner in the third slot is cleared
                    // only when this option ends up on.
                    contentRepository.setThirdTabOption(Boolean.valueOf(((Boolean) mutableState5.getValue()).booleanValue()));
                    if (((Boolean) mutableState5.getValue()).booleanValue()) {
                        ((MutableState) third).setValue(Boolean.FALSE);
                    }
                } else {
                    MutableState mutableState6 = (MutableState) fourth;
                    mutableState6.setValue(!((Boolean) mutableState6.getValue()).booleanValue());
                    // Index 1 lands here and is saved with the second tab option setter.
                    contentRepository.setSecondTabOption(Boolean.valueOf(((Boolean) mutableState6.getValue()).booleanValue()));
                    if (((Boolean) mutableState6.getValue()).booleanValue()) {
                        ((MutableState) eighth).setValue(Boolean.FALSE);
                    }
                }
                return unit;
        }
    }
}
