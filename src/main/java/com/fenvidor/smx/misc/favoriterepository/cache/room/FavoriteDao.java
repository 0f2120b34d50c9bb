/*
 * Declares the data access for favorite items, where each query and write is scoped by a creator
 * identifier. Queries that return Flowable are meant to be observed, while the plain-return
 * methods run synchronously. The nested helper gives static bodies for the batch insert, the batch
 * status update and the creator move. Each body takes the DAO as its first argument and is built
 * from the DAO's single-item calls.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import android.util.Log;

import java.util.List;

import app.channels2.FavoriteStatus;
import app.favorite.data.FavoriteItem;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

public interface FavoriteDao {
  /**
   * Synchronous variant; the others return a Flowable that emits the matching list.
   */
  List<FavoriteItem> list(String creatorIdentifier);

  /**
   * Filters by any of the given statuses within one creator.
   */
  Flowable<List<FavoriteItem>> list(FavoriteStatus[] favoriteStatus,
                                          String creatorIdentifier);

  Flowable<List<FavoriteItem>> list(List<String> favoriteIds, FavoriteStatus[] favoriteStatus,
                                          String creatorIdentifier);

  Flowable<List<FavoriteItem>> listBySubscribeType(List<String> types,
                                                         FavoriteStatus[] favoriteStatus,
                                                         String creatorIdentifier);

  Flowable<List<FavoriteItem>> listBySubscribeType(String type,
                                                         FavoriteStatus[] favoriteStatus,
                                                         String creatorIdentifier);

  /**
   * Emits a single item rather than a list, selected by creator, status set and type.
   */
  Flowable<FavoriteItem> findByFavoriteStatus(String creatorIdentifier,
                                                    FavoriteStatus[] favoriteStatus,
                                                    String type);

  /**
   * Synchronous single lookup by id, statuses and creator.
   */
  FavoriteItem findByIdAndFavoriteStatus(String id,
                                           FavoriteStatus[] favoriteStatus,
                                           String creatorIdentifier);

  /**
   * Id, type and creator together form the FavoriteEntity primary key created by
   * FavoriteDataBase_Impl.
   */
  void delete(String id, String type, String creatorIdentifier);

  void delete(List<String> ids, String creatorIdentifier);

  void delete(List<String> ids, String type, String creatorIdentifier);


  void deleteItemThatNotExist(List<String> ids, FavoriteStatus[] status, String creatorIdentifier);

  void insert(FavoriteItem favoriteEntity);

  void insert(List<FavoriteItem> favoriteItems);

  void updateFavoriteStatus(String id, FavoriteStatus status, String creatorIdentifier);

  void updateFavoriteStatus(List<FavoriteItem> listOfId, FavoriteStatus status, String creatorIdentifier);


  void deleteAll();

  void updateCreator(String oldIdentifier, String newIdentifier);

  void keepThisIdentifierAndDeleteAnother(String oldIdentifier);

  void updateItemCreator(String oldIdentifier,String newIdentifier);

  /**
   * Static implementations that receive the DAO explicitly and loop over per-item calls.
   */
  final class FavoriteDaoHelper {

    public static void insert(FavoriteDao instance,
                              List<FavoriteItem> favoriteItems) {
      // A null list throws, and an empty list does nothing. Items are inserted one call at a time
      // with no transaction here, so a failure partway leaves the earlier items written.
      Intrinsics.checkParameterIsNotNull(favoriteItems, "favoriteItems");
      for (FavoriteItem favoriteEntity : favoriteItems) {
        instance.insert(favoriteEntity);
      }

    }


    public static void updateFavoriteStatus(FavoriteDao instance,
                                            List<FavoriteItem> listOfId,
                                            FavoriteStatus status,
                                            String creatorIdentifier) {
      Intrinsics.checkParameterIsNotNull(listOfId, "listOfId");
      Intrinsics.checkParameterIsNotNull(status, "status");
      Intrinsics.checkParameterIsNotNull(creatorIdentifier, "creatorIdentifier");

      // Only getId of each item is used. Its type is ignored, and the shared status and creator
      // are applied to every item.
      for (FavoriteItem favoriteEntity : listOfId)
        instance.updateFavoriteStatus(favoriteEntity.getId(), status, creatorIdentifier);
    }
    public static void updateItemCreator(FavoriteDao instance, String oldIdentifier, String newIdentifier) {
      Intrinsics.checkParameterIsNotNull(oldIdentifier, "oldIdentifier");
      Intrinsics.checkParameterIsNotNull(newIdentifier, "newIdentifier");

      Log.i("Mdl","favorite updateItemCreator old: " + oldIdentifier + "  new " + newIdentifier);

      // The order matters: keepThisIdentifierAndDeleteAnother receives the old identifier before
      // updateCreator moves those rows to the new one.
      instance.keepThisIdentifierAndDeleteAnother(oldIdentifier);
      instance.updateCreator(oldIdentifier,newIdentifier);
    }
  }
}
