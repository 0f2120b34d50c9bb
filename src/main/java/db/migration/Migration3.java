package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 3 to 4: the tables are dropped and created again in the current shape.
 */
public class Migration3 extends Migration {
    public Migration3() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
