package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 1 to 2: the tables are dropped and created again in the current shape.
 */
public class Migration1 extends Migration {
    public Migration1() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
