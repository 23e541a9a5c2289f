/*
 * Zero-argument click action whose behaviour depends on which constructor built it. Kind 0 clears
 * a boolean state and reports TV or HOME to a one-argument callback, depending on tvMode. Kind 1
 * sets the state to true in TV mode and runs a plain callback otherwise.
 */
package app.ui.tabs;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionSelectAction implements Function0 {
	
	public final int kind;
    /**
     * Typed as Function so the callback of either constructor fits. invoke casts it back to
     * Function1 or Function0 according to kind.
     */
    public final Function callback;
    public final boolean tvMode;
    public final MutableState state;

    
	/**
	 * A callback-first parameter order gives kind 0.
	 */
	public SectionSelectAction(Function1 callback, boolean tvMode, MutableState state) {
		this.kind = 0;
		this.callback = callback;
		this.tvMode = tvMode;
		this.state = state;
 	}
    
    /**
     * A boolean-first parameter order gives kind 1.
     */
    public SectionSelectAction(boolean tvMode, Function0 callback, MutableState state) {
        this.kind = 1;
        this.tvMode = tvMode;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Invokes the function.
     */
    @Override
    public final Object invoke() {
    	// With kind 0 and tvMode true, the state becomes false and MainTab.TV is passed. With
    	// tvMode false, MainTab.HOME is passed.
    	if (this.kind == 0) {
            this.state.setValue(false);
            MainTab target = this.tvMode ? MainTab.TV : MainTab.HOME;
            ((Function1) this.callback).invoke(target);
            return Unit.INSTANCE;
        } else if (this.tvMode) {
            // In TV mode the callback is not called at all; the state is set to true instead.
            MainTabsContainerScreenKt.setStateValue(this.state, true);
        } 
    	else { 
            ((Function0) this.callback).invoke();
        }
        return Unit.INSTANCE;
    }
    
}
