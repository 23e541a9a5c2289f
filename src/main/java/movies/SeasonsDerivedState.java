/*
 * Computes a Boolean from a lazy list's scroll state each time it is invoked. Kinds 0, 1, 3 and 4
 * report whether the list has scrolled past its first item. Kind 2 and any other value report
 * whether the end of the list is near. Each call reads the state again, so the result follows
 * scrolling.
 */
package movies;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class SeasonsDerivedState implements Function0 {
    public final int kind;
    /**
     * Read on every invoke; nothing is cached between calls.
     */
    public final LazyListState gridState;

    public SeasonsDerivedState(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.gridState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LazyListState lazyListState = this.gridState;
        switch (i) {
            case 0: {
                boolean scrolled;
                // Index 0 is the first item, so any larger first visible index means at least one
                // item has scrolled fully off the top; scrolling part of the way through item 0
                // still gives false.
                if (lazyListState.getFirstVisibleItemIndex() > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
                return Boolean.valueOf(scrolled);
            }
            case 1: {
                boolean scrolled;
                if (lazyListState.getFirstVisibleItemIndex() > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
                return Boolean.valueOf(scrolled);
            }
            case 2: {
                // True when the list is empty or the last visible item is within four of the end.
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                // Takes the index of the last visible item; with nothing visible the index
                // defaults to 0.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                int index = lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0;
                boolean nearEnd;
                // Example: with 20 items, item 16 as the last visible gives 16 >= 16, which is
                // true, while item 15 gives false. With 3 items the threshold is -1, so any index
                // counts as near the end.
                if (layoutInfo.getTotalItemsCount() == 0 || index >= layoutInfo.getTotalItemsCount() - 4) {
                    nearEnd = true;
                } else {
                    nearEnd = false;
                }
                return Boolean.valueOf(nearEnd);
            }
            // Kind 3 repeats the scrolled check of kinds 0 and 1.
            case 3: {
                boolean scrolled;
                if (lazyListState.getFirstVisibleItemIndex() > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
                return Boolean.valueOf(scrolled);
            }
            // Kind 4 uses the same first-visible-index test.
            case 4: {
                boolean scrolled;
                if (lazyListState.getFirstVisibleItemIndex() > 0) {
                    scrolled = true;
                } else {
                    scrolled = false;
                }
                return Boolean.valueOf(scrolled);
            }
            // Any kind outside 0 to 4 runs the same near-end check as kind 2.
            default: {
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                int index = lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0;
                boolean nearEnd;
                if (layoutInfo.getTotalItemsCount() == 0 || index >= layoutInfo.getTotalItemsCount() - 4) {
                    nearEnd = true;
                } else {
                    nearEnd = false;
                }
                return Boolean.valueOf(nearEnd);
            }
        }
    }
}
