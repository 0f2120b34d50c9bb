package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 8 to 9: the tables are dropped and created again in the current shape.
 */
public class Migration8 extends Migration {
    public Migration8() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
