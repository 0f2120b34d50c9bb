/*
 * Declares a storage contract for favorites: items of any SubscribableItem subtype are written
 * with a FavoriteStatus and read back as FavoriteItem values, either returned directly or as
 * Flowable streams. One insert form instead returns a Single of Kotlin Unit, which signals only
 * completion or an error.
 */
package app.channels;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.favorite.data.FavoriteItem;

import java.util.List;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface FavoriteStore {

    <T extends SubscribableItem> void insertSync(List<? extends T> items, FavoriteStatus favoriteStatus);

    <T extends SubscribableItem> Single<Unit> insertRx(List<? extends T> items, FavoriteStatus favoriteStatus);

    <T extends SubscribableItem> void insert(T item, FavoriteStatus favoriteStatus);

    Flowable<FavoriteItem> findFavoriteById(String id);

    FavoriteItem findFavoriteByIdSync(String identifier);

    FavoriteItem findByIdSync(String s);

    List<FavoriteItem> listOfAllSync();

    Flowable<List<FavoriteItem>> listOfFavorites();

    Flowable<List<FavoriteItem>> listOfFavoriteByType(String type);
    /**
     * Overloads the single-type reader so that several types can be passed at once.
     */
    Flowable<List<FavoriteItem>> listOfFavoriteByType(List<String> types);
    Flowable<List<FavoriteItem>> listOfFavorite(List<String> itemTypes);

    <T extends SubscribableItem> void insert(List<? extends T> items, FavoriteStatus favoriteStatus);

    void updateFavoriteStatus(String identifier, FavoriteStatus status);

    <T extends SubscribableItem> void updateFavoriteStatus(List<? extends T> items, FavoriteStatus favoriteStatus);

    void updateFavoriteIdentifier(String oldIdentifier, String newIdentifier);

    void deleteSync(List<String> identifier);

    /**
     * Takes the identifiers together with an array of FavoriteStatus values rather than a single
     * status.
     */
    void deleteItemThatNotExist(List<String> identifier, FavoriteStatus[] statuses);

    void delete(List<String> identifier);

    void delete();


}
