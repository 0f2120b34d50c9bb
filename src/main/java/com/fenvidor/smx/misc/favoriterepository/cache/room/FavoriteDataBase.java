/*
 * Room database for the subscription and favorite tables. Callers reach a single lazily built
 * instance through getInstance or Companion.getInstance, and that instance hands out the two DAOs.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.fenvidor.smx.misc.platform.App;

import app.favorite.migration.FavoritesMigration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class FavoriteDataBase extends RoomDatabase {

  /**
   * Shared by every caller and assigned at most once, under the Companion lock.
   */
  private static FavoriteDataBase instance;

  public static final Companion Companion = new Companion(null);


  public abstract SubscriptionDao subscriptionDao();

  public abstract FavoriteDao favoriteDao();

  // Static entry point for callers that name FavoriteDataBase.getInstance() (Kotlin, Java).
  public static FavoriteDataBase getInstance() {
    return Companion.getInstance();
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * The marker parameter only selects this overload, which delegates to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final FavoriteDataBase getInstance() {
      // Locking on the class object makes concurrent first calls build the database once.
      synchronized (Reflection.getOrCreateKotlinClass(FavoriteDataBase.class)) {
          if (instance == null) {
            // Built from the application context with the named file and FavoritesMigration
            // registered for upgrades.
            instance = Room.databaseBuilder(App.get(), FavoriteDataBase.class,
                "medal-favorite-db")
                .addMigrations(new FavoritesMigration())
                .build();

          }
        FavoriteDataBase favoriteDataBase = instance;
        // Cannot be null after the block above. The check keeps the non-null return contract.
        if (favoriteDataBase == null) {
          Intrinsics.throwNpe();
        }
        return favoriteDataBase;
      }
    }
  }
}
