/*
 * Implements the abstract statistics database on Room's open-helper machinery for schema version
 * 4, with the tables PushStatistic and AblyMessageStatistic. createOpenHelper wires a delegate
 * whose callbacks create or drop the tables and forward create and open events to registered
 * callbacks. After migrations the same delegate compares the real table layout with the expected
 * one. The DAO accessors lazily build one DAO per database object and share it across threads, and
 * clearAllTables empties both tables in one transaction before compacting the file.
 */
package com.lanravia.medal.database.statistics;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.notification.NotificationDao;
import app.notification.PushStatisticDao_Impl;
import app.statistics.StatisticDao;
import app.statistics.StatisticDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class StatisticsDatabase_Impl extends StatisticsDatabase {
    /**
     * Cached DAO for PushStatistic rows; volatile so the unlocked fast path in pushStatistics sees
     * a fully built instance once another thread has assigned it.
     */
    private volatile NotificationDao pushStatisticDao;

    private volatile StatisticDao ablyMessageStatisticDao;

    /**
     * Builds the SQLite open helper from Room's configuration; the helper it returns calls back
     * into the delegate below when the file is created, opened or upgraded.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version this code expects, and the migrations registered in
        // StatisticsDatabase lead up to it from version 1.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receive_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, `notification_time` INTEGER NOT NULL, `push_type` TEXT, `pushable` INTEGER NOT NULL, `notifiable` INTEGER NOT NULL, `message_parsed` INTEGER NOT NULL, `caught_error` INTEGER NOT NULL, `error_message` TEXT, `raw_message` TEXT)");
                // The column order differs from the AblyMessageStatistic statement in the 3-to-4
                // migration. validateMigration keys columns by name in a map, so only the names,
                // types, nullability and key position have to agree.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AblyMessageStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receive_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, `notification_time` INTEGER NOT NULL, `push_type` TEXT, `message_parsed` INTEGER NOT NULL, `caught_error` INTEGER NOT NULL, `error_message` TEXT, `raw_message` TEXT, `push_is_valid` INTEGER NOT NULL, `push_was_broadcast` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the first hash argument to
                // RoomOpenHelper below; the fixed id 42 with INSERT OR REPLACE keeps the master
                // table at one row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f51532d376219c9394eb9104aa6069da\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two data tables and leaves room_master_table in place.
                _db.execSQL("DROP TABLE IF EXISTS `PushStatistic`");
                _db.execSQL("DROP TABLE IF EXISTS `AblyMessageStatistic`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The callback list is null when none were supplied, so the check guards the loop;
                // each callback gets onCreate in registration order.
                if (StatisticsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StatisticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StatisticsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker initialized before the
                // callbacks run, so a callback that queries or observes tables finds both ready.
                StatisticsDatabase_Impl.this.mDatabase = _db;
                StatisticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (StatisticsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StatisticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StatisticsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Rebuilds the expected PushStatistic layout column by column. The last Column
                // argument is the primary-key position, 1 for id and 0 for every other column, and
                // the boolean is true exactly where the CREATE statement says NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPushStatistic = new HashMap<String, TableInfo.Column>(11);
                _columnsPushStatistic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPushStatistic.put("receive_time", new TableInfo.Column("receive_time", "INTEGER", true, 0));
                _columnsPushStatistic.put("server_time", new TableInfo.Column("server_time", "INTEGER", true, 0));
                _columnsPushStatistic.put("notification_time", new TableInfo.Column("notification_time", "INTEGER", true, 0));
                _columnsPushStatistic.put("push_type", new TableInfo.Column("push_type", "TEXT", false, 0));
                _columnsPushStatistic.put("pushable", new TableInfo.Column("pushable", "INTEGER", true, 0));
                _columnsPushStatistic.put("notifiable", new TableInfo.Column("notifiable", "INTEGER", true, 0));
                _columnsPushStatistic.put("message_parsed", new TableInfo.Column("message_parsed", "INTEGER", true, 0));
                _columnsPushStatistic.put("caught_error", new TableInfo.Column("caught_error", "INTEGER", true, 0));
                _columnsPushStatistic.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0));
                _columnsPushStatistic.put("raw_message", new TableInfo.Column("raw_message", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushStatistic = new TableInfo("PushStatistic", _columnsPushStatistic, _foreignKeysPushStatistic, _indicesPushStatistic);
                // TableInfo.read inspects the table as it exists after the migrations ran; any
                // difference in the compared layout makes equals false, and the open then fails
                // with both layouts in the message.
                final TableInfo _existingPushStatistic = TableInfo.read(_db, "PushStatistic");
                if (!_infoPushStatistic.equals(_existingPushStatistic)) {
                    throw new IllegalStateException("Migration didn't properly handle PushStatistic(com.lanravia.medal.database.statistics.push.PushStatistic).\n"
                            + " Expected:\n" + _infoPushStatistic + "\n"
                            + " Found:\n" + _existingPushStatistic);
                }
                // Same check for AblyMessageStatistic: a migration that left out push_is_valid or
                // push_was_broadcast, or declared either nullable, would fail here.
                final HashMap<String, TableInfo.Column> _columnsAblyMessageStatistic = new HashMap<String, TableInfo.Column>(11);
                _columnsAblyMessageStatistic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAblyMessageStatistic.put("receive_time", new TableInfo.Column("receive_time", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("server_time", new TableInfo.Column("server_time", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("notification_time", new TableInfo.Column("notification_time", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("push_type", new TableInfo.Column("push_type", "TEXT", false, 0));
                _columnsAblyMessageStatistic.put("message_parsed", new TableInfo.Column("message_parsed", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("caught_error", new TableInfo.Column("caught_error", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0));
                _columnsAblyMessageStatistic.put("raw_message", new TableInfo.Column("raw_message", "TEXT", false, 0));
                _columnsAblyMessageStatistic.put("push_is_valid", new TableInfo.Column("push_is_valid", "INTEGER", true, 0));
                _columnsAblyMessageStatistic.put("push_was_broadcast", new TableInfo.Column("push_was_broadcast", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAblyMessageStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAblyMessageStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAblyMessageStatistic = new TableInfo("AblyMessageStatistic", _columnsAblyMessageStatistic, _foreignKeysAblyMessageStatistic, _indicesAblyMessageStatistic);
                final TableInfo _existingAblyMessageStatistic = TableInfo.read(_db, "AblyMessageStatistic");
                if (!_infoAblyMessageStatistic.equals(_existingAblyMessageStatistic)) {
                    throw new IllegalStateException("Migration didn't properly handle AblyMessageStatistic(com.lanravia.medal.database.statistics.ably.AblyMessageStatistic).\n"
                            + " Expected:\n" + _infoAblyMessageStatistic + "\n"
                            + " Found:\n" + _existingAblyMessageStatistic);
                }
            }
        }, "f51532d376219c9394eb9104aa6069da", "b30ea843d943df12d9b8a30ff2e83387");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both table names are registered so that observers watching either table are notified
        // when writes change it.
        return new InvalidationTracker(this, "PushStatistic","AblyMessageStatistic");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the builder in StatisticsDatabase does not allow
        // main-thread queries and the deletes and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction. If either statement throws,
            // setTransactionSuccessful is never reached, endTransaction rolls back, and neither
            // table is cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PushStatistic`");
            _db.execSQL("DELETE FROM `AblyMessageStatistic`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending pages into the main file. VACUUM then rebuilds
            // the file to release the freed space, but only outside a transaction, since SQLite
            // refuses VACUUM inside one, for example when this runs within an enclosing
            // beginTransaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationDao pushStatistics() {
        if (pushStatisticDao != null) {
            return pushStatisticDao;
        } else {
            synchronized(this) {
                if(pushStatisticDao == null) {
                    pushStatisticDao = new PushStatisticDao_Impl(this);
                }
                return pushStatisticDao;
            }
        }
    }

    @Override
    public StatisticDao ablyMessageStatics() {
        if (ablyMessageStatisticDao != null) {
            return ablyMessageStatisticDao;
        } else {
            synchronized(this) {
                if(ablyMessageStatisticDao == null) {
                    ablyMessageStatisticDao = new StatisticDaoImpl(this);
                }
                return ablyMessageStatisticDao;
            }
        }
    }
}
