/*
 * Declares the statistics Room database and its two DAO accessors, and hands out one shared
 * instance. That instance is built on the first get() call, with App.get() as context, and
 * registers the 1-to-2, 2-to-3 and 3-to-4 migrations so Room can bring a file at version 1, 2 or 3
 * up to the current schema.
 */
package com.lanravia.medal.database.statistics;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.fenvidor.smx.misc.platform.App;

import app.notification.NotificationDao;
import app.statistics.StatisticDao;

public abstract class StatisticsDatabase extends RoomDatabase {

    /**
     * Volatile so that threads calling get() see the instance once it has been assigned.
     */
    private static volatile StatisticsDatabase instance;

    public static StatisticsDatabase get() {
        if (instance == null) {
            buildInstance();
        }
        return instance;
    }

    private static void buildInstance() {
        instance = Room.databaseBuilder(App.get(), StatisticsDatabase.class, "statistics-db")
                .addMigrations(new PushStatisticMigration_1_to_2())
                .addMigrations(new PushStatisticMigration_2_to_3())
                .addMigrations(new AblyMessageStatisticMigration_3_to_4())
                .build();
    }

    public abstract NotificationDao pushStatistics();

    public abstract StatisticDao ablyMessageStatics();
}
