/*
 * Keyboard action that submits the provider setup form through ProviderSetupActions.submitSetup,
 * passing along the focus manager, the view model and nine pieces of form state. The constructor
 * decides the behavior: the one taking a state first builds variant 0, which submits only while
 * M3U mode is selected; the one taking the FocusManager first builds variant 1, which always
 * submits. The same fields reach submitSetup in different positions per variant, so callers must
 * pass states in the order their constructor expects.
 */
package app.setup.provider

import app.account.LoginViewModel
import base.ProviderSetupActions
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ProviderKeyboardAction : (KeyboardActionScope) -> Unit {
    val variant: Int
    val firstState: MutableState<*>
    val focusManager: FocusManager
    val owner: LoginViewModel
    val secondState: MutableState<*>
    val thirdState: MutableState<*>
    val fourthState: MutableState<*>
    val fifthState: MutableState<*>
    val sixthState: MutableState<*>
    val seventhState: MutableState<*>
    val eighthState: MutableState<*>
    val ninthState: MutableState<*>

    /**
     * Variant 0: firstState is the mode state that isM3uSelected reads, and it is also passed on
     * to submitSetup.
     */
    constructor(
        firstState: MutableState<*>,
        focusManager: FocusManager,
        owner: LoginViewModel,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>
    ) {
        this.variant = 0
        this.firstState = firstState
        this.focusManager = focusManager
        this.owner = owner
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
    }

    /**
     * Variant 1 does no mode check; the overload is picked by whether the first argument is a
     * MutableState or the FocusManager.
     */
    constructor(
        focusManager: FocusManager,
        owner: LoginViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>
    ) {
        this.variant = 1
        this.focusManager = focusManager
        this.owner = owner
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
    }

    override fun invoke(scope: KeyboardActionScope) {
        when (this.variant) {
            0 -> {
                // Only submits from this field while the M3U mode is selected.
                if (ProviderSetupActions.isM3uSelected(this.firstState)) {
                    // In this variant secondState fills the first argument and firstState the
                    // seventh, between fifthState and sixthState.
                    ProviderSetupActions.submitSetup(
                        this.secondState,
                        this.focusManager,
                        this.owner,
                        this.thirdState,
                        this.fourthState,
                        this.fifthState,
                        this.firstState,
                        this.sixthState,
                        this.seventhState,
                        this.eighthState,
                        this.ninthState
                    )
                }
            }
            else -> {
                // Here the fields go out in declared order, first through ninth, with no
                // condition.
                ProviderSetupActions.submitSetup(
                    this.firstState,
                    this.focusManager,
                    this.owner,
                    this.secondState,
                    this.thirdState,
                    this.fourthState,
                    this.fifthState,
                    this.sixthState,
                    this.seventhState,
                    this.eighthState,
                    this.ninthState
                )
            }
        }
    }

}
