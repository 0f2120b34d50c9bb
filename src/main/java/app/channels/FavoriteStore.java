package app.channels;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.favorite.data.FavoriteItem;

import java.util.List;

import kotlin.Unit;

import mi.ChannelItemJson;
import mi.CommentHelper;

/**
 * As in ChannelStore, the bound accepts lists of any SubscribableItem subtype without copying.
 */
public interface FavoriteStore {

    <T extends SubscribableItem> void insertSync(List<? extends T> items, FavoriteStatus favoriteStatus);

    <T extends SubscribableItem> ChannelItemJson<Unit> insertRx(List<? extends T> items, FavoriteStatus favoriteStatus);

    <T extends SubscribableItem> void insert(T item, FavoriteStatus favoriteStatus);

    /**
     * Returns a CommentHelper, while findFavoriteByIdSync below returns the FavoriteItem itself.
     */
    CommentHelper<FavoriteItem> findFavoriteById(String id);

    FavoriteItem findFavoriteByIdSync(String identifier);

    FavoriteItem findByIdSync(String s);

    List<FavoriteItem> listOfAllSync();

    CommentHelper<List<FavoriteItem>> listOfFavorites();

    CommentHelper<List<FavoriteItem>> listOfFavoriteByType(String type);
    /**
     * Overload of the single-type query above, taking several types at once.
     */
    CommentHelper<List<FavoriteItem>> listOfFavoriteByType(List<String> types);
    CommentHelper<List<FavoriteItem>> listOfFavorite(List<String> itemTypes);

    <T extends SubscribableItem> void insert(List<? extends T> items, FavoriteStatus favoriteStatus);

    void updateFavoriteStatus(String identifier, FavoriteStatus status);

    <T extends SubscribableItem> void updateFavoriteStatus(List<? extends T> items, FavoriteStatus favoriteStatus);

    void updateFavoriteIdentifier(String oldIdentifier, String newIdentifier);

    /**
     * Deletes here take identifier strings, not items, unlike ChannelStore.delete(List).
     */
    void deleteSync(List<String> identifier);

    void deleteItemThatNotExist(List<String> identifier, FavoriteStatus[] statuses);

    void delete(List<String> identifier);

    void delete();


}
