/*
 * Implements FavoriteIO by writing favorites through the batch classes, while every read method
 * returns an empty Flowable that completes without emitting. The single-item doFavorite and
 * doUnFavorite wrap the item in a one-element list and call the list version. They then reduce its
 * list result to one value, or to null when nothing came back. The list versions hand a
 * BatchCreator or BatchDeleter to AppServices.Schedulers.io, so their callbacks fire later, once
 * the batch chain ends.
 */
package app.favorite2;

import app.channels2.FavoriteIO;
import app.channels2.SubscribableItem;

import com.fenvidor.smx.misc.platform.AppServices;

import java.util.Collection;
import java.util.List;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.annimon.stream.Optional;

public final class FavoriteRepositoryImpl implements FavoriteIO {

    public FavoriteRepositoryImpl() {
        super();
    }

    /**
    * returns an empty flowable
    */
    public Flowable<List<SubscribableItem>> list(List<String> types) {
        Intrinsics.checkParameterIsNotNull(types, "types");
        // The types are checked for null but not used; subscribers get completion with no items.
        Flowable flowable = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.empty()");
        return flowable;
    }

    public Flowable<List<SubscribableItem>> list() {
        Flowable flowable = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.empty()");
        return flowable;
    }

    public Flowable<List<SubscribableItem>> listBySubscribeType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Flowable flowable = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.empty()");
        return flowable;
    }


    /**
     * adds item to favorites
     * */
    public <T extends SubscribableItem> void doFavorite(T item, Function1<? super SubscribableItem, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Adapts the list callback of the batch version to one item: the first returned
        // subscription, or null when the list is null or empty, as after the only request failed.
        final class FirstItemCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List<? extends SubscribableItem> list)    {
                if (list != null) {
                    boolean notEmpty = !((Collection) list).isEmpty();
                    list = notEmpty ? list : null;
                    if (list != null) {
                        // When a non-null callback returns a non-null value, the method ends here;
                        // otherwise the callback is given null below.
                        Unit result = callback != null ? callback.invoke(list.get(0)) : null;
                        if (result != null) {
                            return;
                        }
                    }
                }

                if (callback != null) {
                    callback.invoke(null);
                }
            }

        FirstItemCallback(){
                super(1);
            }
        }

        doFavorite((List) CollectionsKt.arrayListOf(new SubscribableItem[]{item})
                , (Function1) (new FirstItemCallback()));
    }

    /**
     * A non-empty list is run as a BatchCreator chain; an empty one never reaches the service.
     */
    @Override
    public <T extends SubscribableItem> void doFavorite(List<? extends T> items, Function1<? super List<? extends SubscribableItem>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");

        // The task is built before the empty check, but only a non-empty list schedules it.
        var task = new BatchCreator(items, callback);
        if(!items.isEmpty()) {
            AppServices.Schedulers.io(task);
        }
        else{
            // For an empty list the callback runs at once, on the caller's thread, with the same
            // empty list.
            if(callback!=null) {
                callback.invoke(items);
            }
        }
    }

    /**
    * removes item to favorites
    */
    public <T extends SubscribableItem> void doUnFavorite(T item, Function1<? super String, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        final class FirstIdCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List<String> items) {
                // Throws on a null list; BatchDeleter always passes a non-null one.
                Intrinsics.checkParameterIsNotNull(items, "items");
                boolean notEmpty = !((Collection) items).isEmpty();

                // An empty list, as after the single delete failed, falls through to the call with
                // null.
                items = notEmpty ? items : null;
                if (items != null) {
                    Unit result = callback != null ? callback.invoke(items.get(0)) : null;
                    if (result != null) {
                        return;
                    }
                }

                if (callback != null) {
                    callback.invoke((String) null);
                }
            }

            FirstIdCallback(){
                super(1);
            }
        }

        doUnFavorite((List) CollectionsKt.arrayListOf(new SubscribableItem[]{item})
                , (Function1) (new FirstIdCallback()));
    }


    @Override
    public <T extends SubscribableItem> void doUnFavorite(List<? extends T> items, Function1<? super List<String>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(items, "items");

        // Only a non-empty list creates and schedules a BatchDeleter; an empty one returns with no
        // request and no callback.
        if(!items.isEmpty()) {
            var task = new BatchDeleter(items, callback);
            AppServices.Schedulers.io(task);
        }
    }


    /**
     * Does nothing; the shared client is cleared only through FavoriteApi.reset().
     */
    @Override
    public void reset() {

    }

    @Override
    public Flowable<Optional<? extends SubscribableItem>> find(String id) {
        // Like the list methods, this returns an empty Flowable for any id rather than emitting an
        // empty Optional.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Flowable flowable = Flowable.empty();
        Intrinsics.checkExpressionValueIsNotNull(flowable, "Flowable.empty()");
        return flowable;
    }
}
