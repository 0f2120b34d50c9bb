/*
 * Adapts Room's Migration base class so that each subclass keeps the schema versions it upgrades
 * between in its own public final fields and supplies its own SQL steps in migrate.
 */
package db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

public abstract class SchemaMigration extends android.arch.persistence.room.migration.Migration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
