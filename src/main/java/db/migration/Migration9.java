package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 9 to 10: the tables are dropped and created again in the current shape.
 */
public class Migration9 extends Migration {
    public Migration9() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
