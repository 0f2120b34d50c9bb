/*
 * Removes items from favorites in slices of at most 25 inputs, each input built from an item's id
 * and type and sent as one DeleteBatchMutation per slice. Each DeleteCallback sends the next slice
 * only after its own succeeds, so the requests run strictly one after another. The shared
 * deletedItems list collects the slices the service accepted. When the chain ends, either after
 * the last slice or at the first failure, the item ids of those slices are passed to the callback.
 */
package app.favorite2;

import app.channels2.SubscribableItem;
import app.favorite.model.ApiResponse;
import app.favorite.model.DeleteBatchMutation;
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

public final class BatchDeleter<T extends SubscribableItem> implements Runnable {

    private final List<T> items;
    private final List<MutationFavoriteInput> mutationItems;
    /**
     * Appended to only in onSuccess, so after a failure it holds just the slices that succeeded
     * before it.
     */
    private final List<MutationFavoriteInput> deletedItems;
    /**
     * Receives plain id strings rather than items; may be null and is checked before each call.
     */
    private final Function1<List<String>, Unit> callback;

    public BatchDeleter(List<? extends T> items, Function1<? super List<String>, Unit> callback) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = (List) items;
        this.callback = (Function1) callback;
        this.mutationItems = (List) (new ArrayList());
        this.deletedItems = (List) (new ArrayList());
    }

    public final List<T> getItems() {
        return this.items;
    }

    public void run() {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            T it = (T) iterator.next();
            this.mutationItems.add(this.toMutationItem(it));
        }
        // Starts the chain at index 0; later slices are sent from DeleteCallback.onSuccess.
        this.deleteBatch(0);
    }

    private final MutationFavoriteInput toMutationItem(T item) {
        return new MutationFavoriteInput(item.id(), item.type());
    }

    private final void deleteBatch(int index) {
        int lastIndex = batchEnd(index);
        // A view backed by mutationItems; that list must keep its structure while the request for
        // this slice is pending.
        List items = this.mutationItems.subList(index, lastIndex);
        Log.i("Mdl", "Running Delete Mutation,lastIndex=" + index + " ,lasIndex=" + lastIndex);
        FavoriteApi.INSTANCE.getInstance().mutate((MutationRequest) (new DeleteBatchMutation(items))
                , (sync.Callback) (new DeleteCallback(lastIndex, items)));
    }

    private final int batchEnd(int index) {
        int MAX_BATCH_COUNT = 25;
        int end = index + MAX_BATCH_COUNT;
        // Caps the end at the list size. With 30 inputs, index 0 gives 25 and index 25 gives 30,
        // so the second slice holds five inputs.
        end = end >= this.mutationItems.size() ? this.mutationItems.size() : end;
        return end;
    }

    public final class DeleteCallback implements sync.Callback<Boolean> {

        private final List<MutationFavoriteInput> items;
        /**
         * End of this callback's slice and start of the next one.
         */
        private final int index;

        public DeleteCallback(int index, List<MutationFavoriteInput> items) {
            super();
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.index = index;
            this.items = items;
        }

        public void onSuccess(ApiResponse<Boolean> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            Log.d("Mdl", "Delete Mutation successful.");
            deletedItems.addAll((Collection) items);
            int lastIndex = this.index;
            // With 30 inputs the first callback carries 25 and sends the next slice; the second
            // carries 30, which ends the chain and reports the ids.
            if (lastIndex < mutationItems.size()) {
                deleteBatch(lastIndex);
            } else if (callback != null) {
                Iterable iterable = (Iterable) deletedItems;
                // Maps each deleted input to its item id, keeping the order in which the slices
                // were sent.
                Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    MutationFavoriteInput it = (MutationFavoriteInput) next;
                    Object itemId = it.getItemId();
                    destination.add(itemId);
                }

                List it = (List) destination;
                callback.invoke(it);
            }
        }

        public void onFailed(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            Log.e("Mdl", "Delete Mutation failed.", (Throwable) e);
            // Ends the chain: the remaining slices are not sent, and the callback gets only ids
            // from slices that succeeded before this one.
            if (callback != null) {
                Iterable iterable = (Iterable) deletedItems;
                Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    MutationFavoriteInput it = (MutationFavoriteInput) next;
                    Object itemId = it.getItemId();
                    destination.add(itemId);
                }

                List it = (List) destination;
                callback.invoke(it);
            }
        }
    }
}
