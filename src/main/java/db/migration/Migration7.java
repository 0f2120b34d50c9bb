package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * MedalDatabase version 7 to 8: the tables are dropped and created again in the current shape.
 */
public class Migration7 extends Migration {
    public Migration7() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MedalSchema.recreate(database);
    }
}
