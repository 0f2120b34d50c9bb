package app.channels2;

import java.util.List;

import kotlin.Unit;

import mi.HXH_2;

import optional.ItemOptional;

import pb.Function1;

/**
 * Favorite list access. Single-item unfavorite reports a String and the list form a List<String>,
 * unlike the item-typed favorite callbacks.
 */
public interface FavoriteIO {

    void reset();

    HXH_2<List<SubscribableItem>> list();

    HXH_2<List<SubscribableItem>> list(List<String> ids);

    HXH_2<ItemOptional<? extends SubscribableItem>> find(String id);

    HXH_2<List<SubscribableItem>> listBySubscribeType(String type);

    <T extends SubscribableItem> void doFavorite(T t, Function1<? super SubscribableItem, Unit> callback);

    <T extends SubscribableItem> void doUnFavorite(T t, Function1<? super String, Unit> callback);

    <T extends SubscribableItem> void doFavorite(List<? extends T> list, Function1<? super List<? extends SubscribableItem>, Unit> callback);

    <T extends SubscribableItem> void doUnFavorite(List<? extends T> list, Function1<? super List<String>, Unit> callback);

}
