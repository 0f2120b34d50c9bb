/*
 * Room database base class that hands out one shared instance, built lazily from App.get() as
 * context under the file name "medal-db", with nine migration objects registered. Callers reach
 * each table only through the abstract DAO getters. MedalDatabase_Impl fills in those getters and
 * the table setup.
 */
package com.lanravia.medal.database;

import app.database.AblyConnectionDao;
import app.database.ChannelDao;
import app.database.MessageDao;
import app.database.SearchHistoryDao;
import app.database.SubscribeChannelDao;
import app.database.UrlCacheDao;

import db.migration.Migration1;
import db.migration.Migration2;
import db.migration.Migration3;
import db.migration.Migration4;
import db.migration.Migration5;
import db.migration.Migration6;
import db.migration.Migration7;
import db.migration.Migration8;
import db.migration.Migration9;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.fenvidor.smx.misc.platform.App;

public abstract class MedalDatabase extends RoomDatabase {

    /**
     * Set once in getInstance and only read or written while holding the class lock.
     */
    private static MedalDatabase instance;

    /**
     * Locking on the class means two threads calling at once build only one database; every later
     * call returns that same object. App.get() must already return a usable context on the first
     * call.
     */
    public static MedalDatabase getInstance() {
        synchronized (MedalDatabase.class) {
            if (instance == null) {
                instance = Room
                        .databaseBuilder(App.get(), MedalDatabase.class, "medal-db")
                        .addMigrations(createMigrations())
                        .build();
            }
            return instance;
        }
    }

    /**
     * Builds new migration objects on each call. Room chooses among them by their start and end
     * versions when it opens an older file.
     */
    private static Migration[] createMigrations() {
        return new Migration[]{
                new Migration1(),
                new Migration2(),
                new Migration3(),
                new Migration4(),
                new Migration5(),
                new Migration6(),
                new Migration7(),
                new Migration8(),
                new Migration9()
        };
    }

    @Override
    public void clearAllTables() {
        urlCacheObjectDao().clearCache();
        notificationMessageDao().deleteAll();
        recentSearchItemDao().deleteAll();
        ablyConnectionDao().deleteAll();
    }

    public abstract UrlCacheDao urlCacheObjectDao();

    public abstract ChannelDao channelDao();

    public abstract MessageDao notificationMessageDao();

    public abstract SubscribeChannelDao favoriteEntityDao();

    public abstract SearchHistoryDao recentSearchItemDao();

    public abstract AblyConnectionDao ablyConnectionDao();
}
