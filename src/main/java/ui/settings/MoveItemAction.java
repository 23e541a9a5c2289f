/*
 * Reorder callback that takes a source position and a target position, applies the move to the id
 * list of one category group in the home view model, and saves the new order. The mode given at
 * construction picks the group. Mode 0 reads categoriesState and calls saveCategoriesOrder, mode 1
 * reads moviesState and calls saveMoviesOrder, and any other value reads seriesState and calls
 * saveSeriesOrder. Each branch does nothing when its state is not a Success or its item list is
 * null.
 */
package ui.settings;

import app.account.CategoryItem;
import app.account.HomeViewModel;
import app.account.Success;
import java.util.ArrayList;
import java.util.Iterator;

public final class MoveItemAction implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed for the life of the object, so one instance only ever reorders one group.
     */
    public final int mode;
    public final HomeViewModel store;

    public MoveItemAction(HomeViewModel homeViewModel, int i) {
        this.mode = i;
        this.store = homeViewModel;
    }

    // Moves the item at the first index to the second index and saves the resulting id order.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if either argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int objIntValue = (Integer) obj;
        int objIntValue2 = (Integer) obj2;
        switch (this.mode) {
            case 0:
                HomeViewModel homeViewModel = this.store;
                Object value = homeViewModel.categoriesState.getValue();
                // Any non-Success state, such as loading or error, is turned into null here, so
                // the single null check below covers all of them.
                if (!(value instanceof Success)) {
                    value = null;
                }
                Success success = (Success) value;
                if (success != null) {
                    Iterable iterable = success.items;
                    if (iterable != null) {
                        // Only each item's categoryId is kept, in list order. The list is presized
                        // to the collection's size, or to 10 when the iterable's size is unknown.
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((CategoryItem) it.next()).category.categoryId);
                        }
                        // Copies the ids into a fresh mutable list, so the move does not touch
                        // anything read from the state.
                        ArrayList mutableList = kotlin.collections.CollectionsKt.toMutableList(arrayList);
                        // remove shifts later ids left before add inserts, so the target index
                        // counts positions in the list without the moved id. Example: [a, b, c, d]
                        // with from 0 and to 2 becomes [b, c, a, d]. An index outside the list
                        // throws IndexOutOfBoundsException, and then nothing is saved.
                        mutableList.add(objIntValue2, mutableList.remove(objIntValue));
                        homeViewModel.hiddenCategoriesRepository.saveCategoriesOrder(mutableList);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel2 = this.store;
                Object value2 = homeViewModel2.moviesState.getValue();
                if (!(value2 instanceof Success)) {
                    value2 = null;
                }
                Success success2 = (Success) value2;
                if (success2 != null) {
                    Iterable<CategoryItem> iterable2 = success2.items;
                    if (iterable2 != null) {
                        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator<CategoryItem> it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((CategoryItem) it2.next()).category.categoryId);
                        }
                        ArrayList mutableList2 = kotlin.collections.CollectionsKt.toMutableList(arrayList2);
                        mutableList2.add(objIntValue2, mutableList2.remove(objIntValue));
                        homeViewModel2.hiddenCategoriesRepository.saveMoviesOrder(mutableList2);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel3 = this.store;
                Object value3 = homeViewModel3.seriesState.getValue();
                if (!(value3 instanceof Success)) {
                    value3 = null;
                }
                Success success3 = (Success) value3;
                if (success3 != null) {
                    Iterable<CategoryItem> iterable3 = success3.items;
                    if (iterable3 != null) {
                        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator<CategoryItem> it3 = iterable3.iterator();
                        while (it3.hasNext()) {
                            arrayList3.add(((CategoryItem) it3.next()).category.categoryId);
                        }
                        ArrayList mutableList3 = kotlin.collections.CollectionsKt.toMutableList(arrayList3);
                        mutableList3.add(objIntValue2, mutableList3.remove(objIntValue));
                        homeViewModel3.hiddenCategoriesRepository.saveSeriesOrder(mutableList3);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
