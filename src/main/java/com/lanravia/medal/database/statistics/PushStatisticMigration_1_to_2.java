/*
 * Upgrades the statistics database from version 1 to 2 by dropping PushStatistic and creating it
 * anew.
 */
package com.lanravia.medal.database.statistics;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

class PushStatisticMigration_1_to_2 extends Migration {
    PushStatisticMigration_1_to_2() {
        super(1, 2);
    }


    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The drop discards every row kept under version 1, so the table starts empty with the
        // column list that is later checked against the version-4 schema.
        database.execSQL("DROP TABLE IF EXISTS PushStatistic");
        database.execSQL("CREATE TABLE IF NOT EXISTS `PushStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receive_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, `notification_time` INTEGER NOT NULL, `push_type` TEXT, `pushable` INTEGER NOT NULL, `notifiable` INTEGER NOT NULL, `message_parsed` INTEGER NOT NULL, `caught_error` INTEGER NOT NULL, `error_message` TEXT, `raw_message` TEXT)");
    }
}
