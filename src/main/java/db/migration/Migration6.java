package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 6 to 7: the tables are dropped and created again in the current shape.
 */
public class Migration6 extends Migration {
    public Migration6() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
