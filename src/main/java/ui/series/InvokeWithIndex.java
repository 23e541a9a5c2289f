/*
 * Click action that passes an Episode and its index to a two-argument callback. Mode 1 always
 * calls the callback, even when the episode is null. Mode 0 and every other mode call it only when
 * the episode is non-null.
 */
package ui.series;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import model2.Episode;

public final class InvokeWithIndex implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final int index;
    public final Episode item;

    /**
     * Takes an explicit mode; any value other than 1 gets the null-checked behavior.
     */
    public InvokeWithIndex(Episode episode, Function2 callback, int index, int mode) {
        this.mode = mode;
        this.item = episode;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Sets mode 1, so invoke forwards the episode without a null check.
     */
    public InvokeWithIndex(Function2 callback, Episode episode, int index) {
        this.mode = 1;
        this.callback = callback;
        this.item = episode;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Episode episode = this.item;
                if (episode != null) {
                    this.callback.invoke(episode, Integer.valueOf(this.index));
                }
                return Unit.INSTANCE;
            case 1:
                // The index is boxed because Function2 takes object arguments.
                Integer indexValue = Integer.valueOf(this.index);
                Function2 callback = this.callback;
                callback.invoke(this.item, indexValue);
                return Unit.INSTANCE;
            default:
                Episode episode2 = this.item;
                if (episode2 != null) {
                    this.callback.invoke(episode2, Integer.valueOf(this.index));
                }
                return Unit.INSTANCE;
        }
    }
}
