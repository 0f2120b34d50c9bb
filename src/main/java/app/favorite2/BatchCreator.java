/*
 * Converts a list of items into id/type mutation inputs and sends them to the favorites service in
 * consecutive slices of at most 25, one request at a time. run() fills mutationItems and sends the
 * slice starting at index 0. Each CreateCallback records its slice in createdItems on success and
 * then sends the slice starting at the end index it carries, so the requests form a chain rather
 * than running in parallel. When the inputs run out or a request fails, notifyCallback turns the
 * created inputs into subscription objects and passes them to the callback.
 */
package app.favorite2;

import app.channels2.SubscribableItem;
import app.favorite.data.SubscriptionFactory;
import app.favorite.model.ApiResponse;
import app.favorite.model.CreateBatchMutation;
import app.favorite.model.MutationFavoriteInput;
import app.favorite.model.MutationRequest;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds items to favorites in batches of up to 25.
 * */
public final class BatchCreator<T extends SubscribableItem> implements Runnable {

    private final List<T> items;
    private final List<MutationFavoriteInput> mutationItems;
    /**
     * Grows only in onSuccess, one slice at a time, so after a failure it holds every slice sent
     * before the failing one.
     */
    private final List<MutationFavoriteInput> createdItems;
    /**
     * May be null; notifyCallback checks it before use.
     */
    private final Function1<List<? extends SubscribableItem>, Unit> callback;


    public BatchCreator(List<? extends T> items, Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = (List<T>) items;
        this.callback = (Function1) callback;
        mutationItems = (List) new ArrayList();
        createdItems = (List) new ArrayList();
    }

    public final List<T> getItems() {
        return this.items;
    }

    /**
     * Runs the batch favoriting
     * */
    public void run() {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()){
            var it = (T)iterator.next();
            mutationItems.add(toMutationItem(it));
        }
        // Only the first slice is sent here; every later slice is sent from
        // CreateCallback.onSuccess after the previous request succeeds.
        createBatch(0);

    }


    private final MutationFavoriteInput toMutationItem(T item) {
        return new MutationFavoriteInput(item.id(), item.type());
    }

    /**
     * Creates a batch of favorites
     * */
    private final void createBatch(int index) {
        int lastIndex = batchEnd(index);
        // subList returns a view backed by mutationItems, so that list must not be structurally
        // changed while a request is pending.
        List items = mutationItems.subList(index, lastIndex);
        Log.i("Mdl", "Running Create Mutation,lastIndex=" + index + " ,lasIndex=" + lastIndex);
        // The callback gets lastIndex rather than index, so the next slice starts where this one
        // ends.
        FavoriteApi.INSTANCE.getInstance().mutate((MutationRequest) (new CreateBatchMutation(items))
                , (sync.Callback) (new CreateCallback(lastIndex, items)));
    }

    /**
     * Determines the batch remaining batch limit
     * */
    private final int batchEnd(int index) {
        // Clamps the slice end to the list size. With 60 inputs, 0 gives 25, 25 gives 50, and 50
        // gives 60 because 75 is past the end.
        return index + 25 >= mutationItems.size() ? mutationItems.size() : index + 25;
    }

    public final class CreateCallback implements sync.Callback<Boolean> {

        private final List<MutationFavoriteInput> items;
        /**
         * End index of this callback's slice, which is also the start of the next slice.
         */
        private final int index;

        public CreateCallback(int index, List<MutationFavoriteInput> items) {
            super();
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.index = index;
            this.items = items;
        }

        public void onSuccess(ApiResponse<Boolean> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            Log.d("Mdl", "Create Mutation successful.");
            createdItems.addAll((Collection) items);
            int lastIndex = this.index;
            // With 60 inputs the third callback carries 60, which is not below 60, so the chain
            // stops and the callback is notified.
            if (lastIndex < mutationItems.size()) {
                createBatch(lastIndex);
            } else {
                notifyCallback();
            }
        }

        public void onFailed(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            Log.e("Mdl", "Create Mutation failed.", (Throwable) e);
            // A failed slice ends the chain: later slices are never sent, and the callback
            // receives only what earlier slices created.
            notifyCallback();
        }
    }

    private final void notifyCallback() {
        if (callback != null) {
            Iterable iterable = (Iterable) createdItems;
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                MutationFavoriteInput it = (MutationFavoriteInput) next;
                Object subscription = SubscriptionFactory.INSTANCE.create(it.getItemId(), it.getItemType(), true);
                destination.add(subscription);
            }

            List it = (List) destination;
            callback.invoke(it);
        }
    }

}
