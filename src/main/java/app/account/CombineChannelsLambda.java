/*
 * Combines three flow values (channels, a set of hidden category ids and categories) into a list
 * of CategoryItem entries. Each entry pairs a category from HomeViewModel.combineCategories with a
 * visibility flag. The class acts as a four-argument suspend function: invoke builds a fresh
 * instance holding the three inputs and runs invokeSuspend at once, and that call never suspends.
 * Kind picks a branch in both methods, but all three branches run the same steps, so the result
 * does not depend on kind.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import model2.LiveCategory;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CombineChannelsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Selects the branch in invoke and invokeSuspend. Cases 0 and 1 are named, and any other value
     * takes the default branch.
     */
    public final int kind;
    public final HomeViewModel state;
    /**
     * The three inputs are set only on the instances that invoke creates, and they stay null on
     * the instance that invoke is called on.
     */
    public List categories;
    public Set hiddenIds;
    public List channels;

    public CombineChannelsLambda(HomeViewModel homeViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.state = homeViewModel;
    }

    /**
     * Argument order matters: the first value is the channel list, the second the hidden-id set,
     * the third the category list and the fourth the continuation. A value of the wrong type fails
     * its cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // A new instance for each call keeps every combination's inputs apart, and the
                // receiver's own fields are never written.
                CombineChannelsLambda combineChannelsLambda = new CombineChannelsLambda(this.state, (Continuation) obj4, 0);
                combineChannelsLambda.channels = (List) obj;
                combineChannelsLambda.hiddenIds = (Set) obj2;
                combineChannelsLambda.categories = (List) obj3;
                return combineChannelsLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                CombineChannelsLambda combineChannelsLambda2 = new CombineChannelsLambda(this.state, (Continuation) obj4, 1);
                combineChannelsLambda2.channels = (List) obj;
                combineChannelsLambda2.hiddenIds = (Set) obj2;
                combineChannelsLambda2.categories = (List) obj3;
                return combineChannelsLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                CombineChannelsLambda combineChannelsLambda3 = new CombineChannelsLambda(this.state, (Continuation) obj4, 2);
                combineChannelsLambda3.channels = (List) obj;
                combineChannelsLambda3.hiddenIds = (Set) obj2;
                combineChannelsLambda3.categories = (List) obj3;
                return combineChannelsLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        final HomeViewModel homeViewModel = this.state;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When reached from invoke the value is Unit, so this does not throw.
                ResultKt.throwOnFailure(obj);
                final List list = this.channels;
                final Set hiddenIds = this.hiddenIds;
                final List categories = this.categories;
                // combineCategories decides which categories appear and in what order, and this
                // lambda only maps each one to an item.
                Iterable<LiveCategory> combineCategories = HomeViewModel.combineCategories(homeViewModel, list, categories);
                // Presizes the list to the iterable's size when it is a Collection, or to 10
                // otherwise.
                Collection iterable = new ArrayList(CollectionsKt.collectionSizeOrDefault(combineCategories, 10));
                for (LiveCategory name : combineCategories) {
                    String string = name.categoryId;
                    // A category whose id is in the hidden set is kept but marked invisible, not
                    // removed. For example, ids a, b, c with hidden {b} give visible true, false,
                    // true.
                    boolean visible = !hiddenIds.contains(string);
                    CategoryItem categoryItem = new CategoryItem(name,visible);
                    iterable.add(categoryItem);
                }
                // There is one item per combined category, in the same order, so an empty
                // combination returns an empty list.
                return (List) iterable;
            }
            // Same steps as kind 0.
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final List list2 = this.channels;
                final Set hiddenIds2 = this.hiddenIds;
                final List categories2 = this.categories;
                Iterable<LiveCategory> combineCategories2 = HomeViewModel.combineCategories(homeViewModel, list2, categories2);
                Collection iterable2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(combineCategories2, 10));
                for (LiveCategory name2 : combineCategories2) {
                    String string2 = name2.categoryId;
                    boolean visible2 = !hiddenIds2.contains(string2);
                    CategoryItem categoryItem2 = new CategoryItem(name2,visible2);
                    iterable2.add(categoryItem2);
                }
                return (List) iterable2;
            }
            // Same steps as kind 0, taken for every kind other than 0 and 1.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final List list3 = this.channels;
                final Set hiddenIds3 = this.hiddenIds;
                final List categories3 = this.categories;
                Iterable<LiveCategory> combineCategories3 = HomeViewModel.combineCategories(homeViewModel, list3, categories3);
                Collection iterable3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(combineCategories3, 10));
                for (LiveCategory name3 : combineCategories3) {
                    String string3 = name3.categoryId;
                    boolean visible3 = !hiddenIds3.contains(string3);
                    CategoryItem categoryItem3 = new CategoryItem(name3,visible3);
                    iterable3.add(categoryItem3);
                }
                return (List) iterable3;
            }
        }
    }
}
