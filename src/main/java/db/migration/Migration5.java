package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 5 to 6: the tables are dropped and created again in the current shape.
 */
public class Migration5 extends Migration {
    public Migration5() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
