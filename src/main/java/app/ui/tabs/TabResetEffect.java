/*
 * Coroutine body that moves TV mode onto the TV tab. If the TV-mode flag is set and the current
 * tab is any other tab, it hides the sheet, resets the screen state to HOME and asks for the TV
 * tab. All five values are captured at construction. create copies them into a fresh instance for
 * each run, and invoke runs that instance's invokeSuspend straight away.
 */
package app.ui.tabs;

import androidx.compose.runtime.MutableState;

public final class TabResetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $isTvMode;
    public final MainTab $currentTab;
    public final kotlin.jvm.functions.Function1 $onTabChange;
    public final MutableState<Boolean> $sheetVisible;
    public final MutableState<TabType> $currentScreen;

    public TabResetEffect(boolean isTvMode, MainTab currentTab,
            kotlin.jvm.functions.Function1 onTabChange,
            MutableState<Boolean> sheetVisible,
            MutableState<TabType> currentScreen,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$isTvMode = isTvMode;
        this.$currentTab = currentTab;
        this.$onTabChange = onTabChange;
        this.$sheetVisible = sheetVisible;
        this.$currentScreen = currentScreen;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance bound to the given continuation, while the captured
        // values stay those of this instance.
        return new TabResetEffect(this.$isTvMode, this.$currentTab, this.$onTabChange, this.$sheetVisible, this.$currentScreen, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TabResetEffect) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumption result carries a failure. The body has no suspension points,
        // so it finishes in this single step.
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: TV mode with current tab MOVIES resets all three values. TV mode already on TV,
        // or non-TV mode on any tab, changes nothing.
        if (this.$isTvMode && this.$currentTab != MainTab.TV) {
            // The sheet and the screen are reset before onTabChange runs, so the callback already
            // sees a closed sheet and HOME.
            this.$sheetVisible.setValue(Boolean.FALSE);
            this.$currentScreen.setValue(TabType.HOME);
            this.$onTabChange.invoke(MainTab.TV);
        }
        return kotlin.Unit.INSTANCE;
    }
}
