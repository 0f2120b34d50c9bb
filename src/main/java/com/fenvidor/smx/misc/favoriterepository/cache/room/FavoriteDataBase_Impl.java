/*
 * Concrete Room database. Its open helper creates both entity tables at schema version 2, checks
 * the identity hash on open and validates the tables after a migration. It also registers both
 * tables with the invalidation tracker, clears them in one transaction, and creates each DAO
 * implementation once on demand. RoomDatabase calls createOpenHelper and createInvalidationTracker
 * during setup, and the DAOs then run their queries through this database.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class FavoriteDataBase_Impl extends FavoriteDataBase {
  /**
   * Volatile so that double-checked creation publishes a fully built DAO to other threads.
   */
  private volatile SubscriptionDao _subscriptionDao;

  private volatile FavoriteDao _favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the file's stored version to decide whether migrations run. The
    // first hash string is the expected schema identity, and the second is accepted as a legacy
    // identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans four columns, so the same item may appear once per type, channel
        // and creator. status is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscribeItemEntity` (`subscribedItemId` TEXT NOT NULL, `subscribedItemType` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelKey` TEXT NOT NULL, `tag` TEXT NOT NULL, `creatorIdentifier` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`subscribedItemId`, `subscribedItemType`, `channelId`, `creatorIdentifier`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `creatorIdentifier` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`id`, `type`, `creatorIdentifier`))");
        // Room reads the identity hash back from its fixed row on open. A mismatch with the
        // expected hash stops the database from opening.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9a03420403b60c6ed9eeb4168873bd03\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables. room_master_table survives, and createAllTables overwrites
        // its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `SubscribeItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks come from the builder and may be absent, hence the null check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations. Each table read from the file must equal the expected description
        // column for column: type, not-null flag and primary-key position. Position 0 means the
        // column is outside the key, and 1 to 4 give the key order, e.g. creatorIdentifier is
        // fourth in SubscribeItemEntity.
        final HashMap<String, TableInfo.Column> _columnsSubscribeItemEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSubscribeItemEntity.put("subscribedItemId", new TableInfo.Column("subscribedItemId", "TEXT", true, 1));
        _columnsSubscribeItemEntity.put("subscribedItemType", new TableInfo.Column("subscribedItemType", "TEXT", true, 2));
        _columnsSubscribeItemEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 3));
        _columnsSubscribeItemEntity.put("channelKey", new TableInfo.Column("channelKey", "TEXT", true, 0));
        _columnsSubscribeItemEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0));
        _columnsSubscribeItemEntity.put("creatorIdentifier", new TableInfo.Column("creatorIdentifier", "TEXT", true, 4));
        _columnsSubscribeItemEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribeItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscribeItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscribeItemEntity = new TableInfo("SubscribeItemEntity", _columnsSubscribeItemEntity, _foreignKeysSubscribeItemEntity, _indicesSubscribeItemEntity);
        final TableInfo _existingSubscribeItemEntity = TableInfo.read(_db, "SubscribeItemEntity");
        // Any difference aborts opening with both descriptions in the message, so a migration that
        // leaves a stray or missing column fails here.
        if (! _infoSubscribeItemEntity.equals(_existingSubscribeItemEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SubscribeItemEntity(com.fenvidor.smx.misc.favoriterepository.SubscribeItemEntity).\n"
              + " Expected:\n" + _infoSubscribeItemEntity + "\n"
              + " Found:\n" + _existingSubscribeItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFavoriteEntity.put("type", new TableInfo.Column("type", "TEXT", true, 2));
        _columnsFavoriteEntity.put("creatorIdentifier", new TableInfo.Column("creatorIdentifier", "TEXT", true, 3));
        _columnsFavoriteEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteEntity = new TableInfo("FavoriteEntity", _columnsFavoriteEntity, _foreignKeysFavoriteEntity, _indicesFavoriteEntity);
        final TableInfo _existingFavoriteEntity = TableInfo.read(_db, "FavoriteEntity");
        if (! _infoFavoriteEntity.equals(_existingFavoriteEntity)) {
          throw new IllegalStateException("Migration didn't properly handle FavoriteEntity(com.fenvidor.smx.misc.favoriterepository.FavoriteEntity).\n"
              + " Expected:\n" + _infoFavoriteEntity + "\n"
              + " Found:\n" + _existingFavoriteEntity);
        }
      }
    }, "9a03420403b60c6ed9eeb4168873bd03", "f752008edfa49b0c78bd2664cc248ab3");
    // The file name and the SQLite helper factory come from the configuration that Room's builder
    // produced.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are watched, so writes to either one notify observing queries, such as the DAO's
    // Flowable queries, to re-run.
    return new InvalidationTracker(this, "SubscribeItemEntity","FavoriteEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SubscribeItemEntity`");
      _db.execSQL("DELETE FROM `FavoriteEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the write-ahead log is checkpointed. VACUUM then reclaims
      // space, but only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    // Fast path without locking. The second null check under the lock stops two threads from each
    // creating a DAO.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscribeItemDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
