/*
 * Concrete Room database for schema version 10 over six tables. createOpenHelper gives a
 * RoomOpenHelper a delegate that creates, drops and validates those tables and writes an identity
 * hash. It then asks the configured factory for the SQLite helper, through which Room opens the
 * file. The invalidation tracker watches the same six tables so query observers hear of writes.
 * Each DAO getter builds its implementation at most once per database object, with double-checked
 * locking over a volatile field, and passes this database to it.
 */
package com.lanravia.medal.database;

import app.database.AblyConnectionDao;
import app.database.AblyConnectionDaoImpl;
import app.database.ChannelDao;
import app.database.ChannelDaoImpl;
import app.database.MessageDao;
import app.database.NotificationMessageDaoImpl;
import app.database.RecentItemSearchDaoImpl;
import app.database.SearchHistoryDao;
import app.database.SubscribeChannelDao;
import app.database.SubscribeChannelDaoImpl;
import app.database.UrlCacheDao;
import app.database.UrlCacheDaoImpl;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class MedalDatabase_Impl extends MedalDatabase {
    // This and the next five fields cache one DAO each and stay null until their getter first
    // runs. volatile lets a thread that reads a non-null value without the lock also see the fully
    // built object.
    private volatile MessageDao notificationMessageDaoInstance;

    private volatile UrlCacheDao urlCacheObjectDaoInstance;

    private volatile ChannelDao channelDaoInstance;

    private volatile AblyConnectionDao ablyConnectionDaoInstance;

    private volatile SearchHistoryDao recentSearchItemDaoInstance;

    private volatile SubscribeChannelDao favoriteEntityDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(10) declares schema version 10. The two hash strings passed after the delegate
        // are the identity hash, which must match the one stored in room_master_table on open, and
        // an older form of it that is also accepted. A mismatch stops the database from opening.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file is new. IF NOT EXISTS keeps a rerun from failing on
                // tables already there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `urlCacheObject` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `url` TEXT, `body` TEXT, `expireAt` INTEGER, PRIMARY KEY(`id`))");
                // The key is the pair (name, type), so one name can have one row per type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `instance_id` TEXT, `pending` INTEGER NOT NULL, PRIMARY KEY(`name`, `type`))");
                // rowIndex is the AUTOINCREMENT key and `id` is neither key nor unique, so the
                // same id may be stored in several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_message` (`rowIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `langKey` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL)");
                // queryText alone is the key, so a given query text keeps a single row whatever
                // its type or date.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_item_search` (`queryText` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`queryText`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ably_connection_status` (`connection_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_state` TEXT, `connection_date_time` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscribeChannelModel` (`ItemId` TEXT NOT NULL, `actionType` TEXT NOT NULL, `channels` TEXT, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`ItemId`))");
                // The fixed row 42 holds the identity hash that RoomOpenHelper compares on each
                // open. INSERT OR REPLACE keeps it a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cf95b1216c05a4c9646a6e1b1167119e\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Removes the six entity tables but leaves room_master_table. When Room rebuilds
                // the schema this way, createAllTables runs afterwards to recreate them.
                _db.execSQL("DROP TABLE IF EXISTS `urlCacheObject`");
                _db.execSQL("DROP TABLE IF EXISTS `channel`");
                _db.execSQL("DROP TABLE IF EXISTS `notification_message`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_item_search`");
                _db.execSQL("DROP TABLE IF EXISTS `ably_connection_status`");
                _db.execSQL("DROP TABLE IF EXISTS `SubscribeChannelModel`");
            }

            // Runs after createAllTables on a new file and forwards to each callback registered on
            // the builder, if the list is set.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker set up on it before any user
                // callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // After migrations run, compares each table as this code expects it with what the file
            // holds. Each column is checked for name, type, not-null flag and primary-key
            // position. The first table that differs throws, so a migration that leaves any column
            // different keeps the database from opening.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsUrlCacheObject = new HashMap<String, TableInfo.Column>(5);
                // The last argument is the column's place in the primary key, with 0 meaning it is
                // not part of the key.
                _columnsUrlCacheObject.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsUrlCacheObject.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
                _columnsUrlCacheObject.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsUrlCacheObject.put("body", new TableInfo.Column("body", "TEXT", false, 0));
                _columnsUrlCacheObject.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUrlCacheObject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUrlCacheObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUrlCacheObject = new TableInfo("urlCacheObject", _columnsUrlCacheObject, _foreignKeysUrlCacheObject, _indicesUrlCacheObject);
                // Reads the table as it actually exists in the file, including its columns,
                // foreign keys and indices.
                final TableInfo _existingUrlCacheObject = TableInfo.read(_db, "urlCacheObject");
                if (!_infoUrlCacheObject.equals(_existingUrlCacheObject)) {
                    // The message prints both expected and found layouts so the column that
                    // differs can be spotted.
                    throw new IllegalStateException("Migration didn't properly handle urlCacheObject(com.lanravia.medal.database.entity.UrlCacheObjectEntity).\n"
                            + " Expected:\n" + _infoUrlCacheObject + "\n"
                            + " Found:\n" + _existingUrlCacheObject);
                }
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(4);
                // name is key position 1 and type is position 2, matching PRIMARY KEY(`name`,
                // `type`). A migration that built the key as (type, name) would fail this check.
                _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                _columnsChannel.put("type", new TableInfo.Column("type", "TEXT", true, 2));
                _columnsChannel.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0));
                _columnsChannel.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final TableInfo _existingChannel = TableInfo.read(_db, "channel");
                if (!_infoChannel.equals(_existingChannel)) {
                    throw new IllegalStateException("Migration didn't properly handle channel(com.lanravia.medal.database.entity.ChannelEntity).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                final HashMap<String, TableInfo.Column> _columnsNotificationMessage = new HashMap<String, TableInfo.Column>(5);
                // rowIndex alone is the key, and the other four columns must all be NOT NULL. A
                // migration that left title nullable would throw below.
                _columnsNotificationMessage.put("rowIndex", new TableInfo.Column("rowIndex", "INTEGER", true, 1));
                _columnsNotificationMessage.put("id", new TableInfo.Column("id", "TEXT", true, 0));
                _columnsNotificationMessage.put("langKey", new TableInfo.Column("langKey", "TEXT", true, 0));
                _columnsNotificationMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsNotificationMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationMessage = new TableInfo("notification_message", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage);
                final TableInfo _existingNotificationMessage = TableInfo.read(_db, "notification_message");
                if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
                    throw new IllegalStateException("Migration didn't properly handle notification_message(com.lanravia.medal.database.entity.NotificationMessageEntity).\n"
                            + " Expected:\n" + _infoNotificationMessage + "\n"
                            + " Found:\n" + _existingNotificationMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentItemSearch = new HashMap<String, TableInfo.Column>(3);
                // queryText is the only key column, and type and date are both required.
                _columnsRecentItemSearch.put("queryText", new TableInfo.Column("queryText", "TEXT", true, 1));
                _columnsRecentItemSearch.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsRecentItemSearch.put("date", new TableInfo.Column("date", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentItemSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentItemSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentItemSearch = new TableInfo("recent_item_search", _columnsRecentItemSearch, _foreignKeysRecentItemSearch, _indicesRecentItemSearch);
                final TableInfo _existingRecentItemSearch = TableInfo.read(_db, "recent_item_search");
                if (!_infoRecentItemSearch.equals(_existingRecentItemSearch)) {
                    throw new IllegalStateException("Migration didn't properly handle recent_item_search(com.lanravia.medal.database.entity.RecentSearchItemEntity).\n"
                            + " Expected:\n" + _infoRecentItemSearch + "\n"
                            + " Found:\n" + _existingRecentItemSearch);
                }
                final HashMap<String, TableInfo.Column> _columnsAblyConnectionStatus = new HashMap<String, TableInfo.Column>(3);
                // Only connection_id is required; state and date-time may be null.
                _columnsAblyConnectionStatus.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 1));
                _columnsAblyConnectionStatus.put("connection_state", new TableInfo.Column("connection_state", "TEXT", false, 0));
                _columnsAblyConnectionStatus.put("connection_date_time", new TableInfo.Column("connection_date_time", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAblyConnectionStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAblyConnectionStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAblyConnectionStatus = new TableInfo("ably_connection_status", _columnsAblyConnectionStatus, _foreignKeysAblyConnectionStatus, _indicesAblyConnectionStatus);
                final TableInfo _existingAblyConnectionStatus = TableInfo.read(_db, "ably_connection_status");
                if (!_infoAblyConnectionStatus.equals(_existingAblyConnectionStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle ably_connection_status(com.lanravia.medal.database.entity.AblyConnectionEntity).\n"
                            + " Expected:\n" + _infoAblyConnectionStatus + "\n"
                            + " Found:\n" + _existingAblyConnectionStatus);
                }
                final HashMap<String, TableInfo.Column> _columnsSubscribeChannelModel = new HashMap<String, TableInfo.Column>(5);
                // ItemId is the key, and channels is the one nullable column, so a migration must
                // not add NOT NULL to it.
                _columnsSubscribeChannelModel.put("ItemId", new TableInfo.Column("ItemId", "TEXT", true, 1));
                _columnsSubscribeChannelModel.put("actionType", new TableInfo.Column("actionType", "TEXT", true, 0));
                _columnsSubscribeChannelModel.put("channels", new TableInfo.Column("channels", "TEXT", false, 0));
                _columnsSubscribeChannelModel.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsSubscribeChannelModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribeChannelModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscribeChannelModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscribeChannelModel = new TableInfo("SubscribeChannelModel", _columnsSubscribeChannelModel, _foreignKeysSubscribeChannelModel, _indicesSubscribeChannelModel);
                final TableInfo _existingSubscribeChannelModel = TableInfo.read(_db, "SubscribeChannelModel");
                if (!_infoSubscribeChannelModel.equals(_existingSubscribeChannelModel)) {
                    throw new IllegalStateException("Migration didn't properly handle SubscribeChannelModel(com.lanravia.medal.misc.subscribe.SubscribeChannelModel).\n"
                            + " Expected:\n" + _infoSubscribeChannelModel + "\n"
                            + " Found:\n" + _existingSubscribeChannelModel);
                }
            }
        }, "cf95b1216c05a4c9646a6e1b1167119e", "62c869ac43ef1b17a539b390e4d158a6");
        // Registers the RoomOpenHelper as the SQLite callback, so create, upgrade and open events
        // on the named file reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // Uses whichever helper factory the Room builder configured, which then owns the actual
        // connection.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // A write to any listed table marks it changed, so observers of queries on it are told. A
        // table left off this list would send no notice.
        return new InvalidationTracker(this, "urlCacheObject", "channel", "notification_message", "recent_item_search", "ably_connection_status", "SubscribeChannelModel");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes commit together. If one fails, setTransactionSuccessful is skipped
            // and endTransaction rolls them all back.
            super.beginTransaction();
            // The tables have no foreign keys, so the delete order has no effect.
            _db.execSQL("DELETE FROM `urlCacheObject`");
            _db.execSQL("DELETE FROM `channel`");
            _db.execSQL("DELETE FROM `notification_message`");
            _db.execSQL("DELETE FROM `recent_item_search`");
            _db.execSQL("DELETE FROM `ably_connection_status`");
            _db.execSQL("DELETE FROM `SubscribeChannelModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM reclaims
            // the freed space. The cursor is closed at once since only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, for example when this method was called from inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked locking: the unlocked read of the volatile field is the fast path once set.
    // The second check under the lock stops two racing threads from each building a DAO.
    @Override
    public UrlCacheDao urlCacheObjectDao() {
        if (urlCacheObjectDaoInstance != null) {
            return urlCacheObjectDaoInstance;
        } else {
            synchronized (this) {
                if (urlCacheObjectDaoInstance == null) {
                    urlCacheObjectDaoInstance = new UrlCacheDaoImpl(this);
                }
                return urlCacheObjectDaoInstance;
            }
        }
    }

    @Override
    public ChannelDao channelDao() {
        if (channelDaoInstance != null) {
            return channelDaoInstance;
        } else {
            // All getters lock on this same database object, so first calls to different DAOs
            // briefly wait on one another.
            synchronized (this) {
                if (channelDaoInstance == null) {
                    channelDaoInstance = new ChannelDaoImpl(this);
                }
                return channelDaoInstance;
            }
        }
    }

    @Override
    public MessageDao notificationMessageDao() {
        if (notificationMessageDaoInstance != null) {
            return notificationMessageDaoInstance;
        } else {
            synchronized (this) {
                if (notificationMessageDaoInstance == null) {
                    // The MessageDao is served by NotificationMessageDaoImpl, built once and then
                    // shared by every caller.
                    notificationMessageDaoInstance = new NotificationMessageDaoImpl(this);
                }
                return notificationMessageDaoInstance;
            }
        }
    }

    @Override
    public SubscribeChannelDao favoriteEntityDao() {
        if (favoriteEntityDaoInstance != null) {
            return favoriteEntityDaoInstance;
        } else {
            synchronized (this) {
                if (favoriteEntityDaoInstance == null) {
                    // favoriteEntityDao is served by SubscribeChannelDaoImpl, which works on the
                    // SubscribeChannelModel table created above.
                    favoriteEntityDaoInstance = new SubscribeChannelDaoImpl(this);
                }
                return favoriteEntityDaoInstance;
            }
        }
    }

    @Override
    public SearchHistoryDao recentSearchItemDao() {
        if (recentSearchItemDaoInstance != null) {
            return recentSearchItemDaoInstance;
        } else {
            synchronized (this) {
                if (recentSearchItemDaoInstance == null) {
                    // The SearchHistoryDao is served by RecentItemSearchDaoImpl, matching the
                    // recent_item_search table.
                    recentSearchItemDaoInstance = new RecentItemSearchDaoImpl(this);
                }
                return recentSearchItemDaoInstance;
            }
        }
    }

    @Override
    public AblyConnectionDao ablyConnectionDao() {
        if (ablyConnectionDaoInstance != null) {
            return ablyConnectionDaoInstance;
        } else {
            synchronized (this) {
                // The null check repeats under the lock because another thread may have set the
                // field between the unlocked read and taking the lock.
                if (ablyConnectionDaoInstance == null) {
                    ablyConnectionDaoInstance = new AblyConnectionDaoImpl(this);
                }
                return ablyConnectionDaoInstance;
            }
        }
    }
}
