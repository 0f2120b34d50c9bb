/*
 * Upgrades the statistics database from version 3 to 4 by replacing the AblyMessageStatistic
 * table.
 */
package com.lanravia.medal.database.statistics;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

class AblyMessageStatisticMigration_3_to_4 extends Migration {
    AblyMessageStatisticMigration_3_to_4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Dropping first discards every row stored under version 3, and the new table then has the
        // column set, including push_is_valid and push_was_broadcast, that validateMigration in
        // StatisticsDatabase_Impl expects.
        database.execSQL("DROP TABLE IF EXISTS AblyMessageStatistic");
        database.execSQL("CREATE TABLE IF NOT EXISTS `AblyMessageStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receive_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, `notification_time` INTEGER NOT NULL, `push_type` TEXT, `caught_error` INTEGER NOT NULL, `push_is_valid` INTEGER NOT NULL, `push_was_broadcast` INTEGER NOT NULL, `message_parsed` INTEGER NOT NULL, `error_message` TEXT, `raw_message` TEXT)");
    }
}
