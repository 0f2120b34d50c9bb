package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 2 to 3: the tables are dropped and created again in the current shape.
 */
public class Migration2 extends Migration {
    public Migration2() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
