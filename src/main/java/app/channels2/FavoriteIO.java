/*
 * Reads and changes favorited items. Queries return Flowable streams: all items, items for given
 * ids, items of one subscribe type, or one id wrapped in an Optional. Favorite and unfavorite take
 * a single item or a list and report through a callback. Favoriting reports SubscribableItem
 * values. Unfavoriting reports a String, or a List<String> for lists.
 */
package app.channels2;

import java.util.List;

import kotlin.Unit;

import io.reactivex.Flowable;

import com.annimon.stream.Optional;

import kotlin.jvm.functions.Function1;

public interface FavoriteIO {

    void reset();

    Flowable<List<SubscribableItem>> list();

    Flowable<List<SubscribableItem>> list(List<String> ids);

    Flowable<Optional<? extends SubscribableItem>> find(String id);

    Flowable<List<SubscribableItem>> listBySubscribeType(String type);

    <T extends SubscribableItem> void doFavorite(T t, Function1<? super SubscribableItem, Unit> callback);

    <T extends SubscribableItem> void doUnFavorite(T t, Function1<? super String, Unit> callback);

    <T extends SubscribableItem> void doFavorite(List<? extends T> list, Function1<? super List<? extends SubscribableItem>, Unit> callback);

    <T extends SubscribableItem> void doUnFavorite(List<? extends T> list, Function1<? super List<String>, Unit> callback);

}
