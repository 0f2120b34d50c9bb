/*
 * Upgrades from version 2 to 3 with the same drop-and-recreate of PushStatistic as the 1-to-2
 * step, using an identical column list.
 */
package com.lanravia.medal.database.statistics;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

class PushStatisticMigration_2_to_3 extends Migration {
    PushStatisticMigration_2_to_3() {
        super(2, 3);
    }


    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Even a file already at version 2 loses its PushStatistic rows here, so an upgrade that
        // starts at version 1 clears that table twice.
        database.execSQL("DROP TABLE IF EXISTS PushStatistic");
        database.execSQL("CREATE TABLE IF NOT EXISTS `PushStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receive_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, `notification_time` INTEGER NOT NULL, `push_type` TEXT, `pushable` INTEGER NOT NULL, `notifiable` INTEGER NOT NULL, `message_parsed` INTEGER NOT NULL, `caught_error` INTEGER NOT NULL, `error_message` TEXT, `raw_message` TEXT)");
    }
}
