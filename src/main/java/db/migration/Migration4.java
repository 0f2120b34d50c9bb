package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 4 to 5: the tables are dropped and created again in the current shape.
 */
public class Migration4 extends Migration {
    public Migration4() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
