/*
 * Stores subscription records in the SQLite table SubscribeItemEntity through Room and reads them
 * back as SubscriptionItem objects, always filtered by a creatorIdentifier except for the
 * whole-table reads and deletes. Writes with a fixed shape borrow a precompiled shared statement,
 * bind it, run it inside a transaction and hand it back in finally. Queries and deletes that take
 * a list of ids or statuses build their SQL text per call, because the number of IN placeholders
 * depends on the input. Every read walks a cursor over the same seven columns, converting the
 * integer status column back through the one shared converter. Reactive reads wrap the same work
 * in a Single, run on each subscribe, or a Flowable that re-queries when the table changes;
 * composite updates are handed to SubscriptionDao.SubscriptionDaoHelper inside one transaction.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionStatus;
import app.favorite.data.SubscriptionItem;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Implements SubscriptionDao over a single RoomDatabase; every statement holder is created once in
 * the constructor and then shared by all calls on the instance.
 */
public class SubscribeItemDaoImpl implements SubscriptionDao {
  /**
   * Every query, statement and transaction in this class goes through this database; the shared
   * statements below are tied to it and are only valid for it.
   */
  private final RoomDatabase __db;
  /**
   * Writes one SubscriptionItem per insert with INSERT OR REPLACE; its bind step fills the seven
   * placeholders in the same column order as its query text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAppSubscribeItemEntity;
  /**
   * Shared delete matching id, type, channel and creator together; borrowed and returned by the
   * four-argument deleteByIds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIds;

  /**
   * Shared delete with no filter, borrowed by the no-argument deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared status update keyed on id, type, channel and creator, so it touches at most the rows of
   * one channel of one item.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusbyId;

  /**
   * Shared status update keyed on id, type and creator without channelId, so one call updates the
   * item's rows on every channel at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusbyItem;

  /**
   * Shared update that swaps one status value for another across all rows of a single creator.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusbyStatuss;

  /**
   * Shared update that moves rows from one creatorIdentifier value to another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCreatorIdentify;

  /**
   * Shared delete that removes rows whose creator differs from the one bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOthers;

  /**
   * Maps SubscriptionStatus to the integer kept in the status column and back; the same instance
   * is used for binding on writes and decoding on reads, so both sides follow one mapping.
   */
  private final FavoriteStatusConverter statusConverter = new FavoriteStatusConverter();

  /**
   * Only sets up statement holders: a SharedSQLiteStatement compiles its createQuery text lazily
   * on its first acquire, so constructing this DAO runs no SQL and needs no open database work
   * yet.
   */
  public SubscribeItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSubscribeItemEntity =
      new EntityInsertionAdapter<SubscriptionItem>(__db) {
        // Called by the adapter for each item it inserts; placeholder n must correspond to the
        // n-th column listed in createQuery, so the blocks below must keep that order if a column
        // is added or moved.
        @Override
        public void bind(SupportSQLiteStatement stmt, SubscriptionItem value) {
          // A null getter value is bound as SQL NULL, because Android's bindString rejects a null
          // argument; the same branch repeats for each of the six text columns.
          if (value.getSubscribedItemId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getSubscribedItemId());
          }

          if (value.getSubscribedItemType() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSubscribedItemType());
          }

          if (value.getChannelId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getChannelId());
          }

          if (value.getChannelKey() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getChannelKey());
          }

          if (value.getTag() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getTag());
          }

          if (value.getCreatorIdentifier() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getCreatorIdentifier());
          }
          // Status is bound as an integer through the converter and has no null branch, so the
          // stored value is whatever the converter returns for this item's status.
          stmt.bindLong(7, statusConverter.subscriptionStatusToInt(value.getStatus()));

        }

        @Override
        public String createQuery() {
          // OR REPLACE means that when the new row clashes with an existing one on a primary key
          // or unique constraint of the table, the old row is removed and this one written,
          // instead of the insert failing with a constraint error.
          return "INSERT OR REPLACE INTO `SubscribeItemEntity`(`subscribedItemId`,`subscribedItemType`,`channelId`,`channelKey`,`tag`,`creatorIdentifier`,`status`) VALUES (?,?,?,?,?,?,?)";
        }
      };
    this.__preparedStmtOfDeleteByIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL equality with a bound NULL is never true, so passing null for any of the four keys
        // makes this statement delete nothing.
        return "DELETE FROM SubscribeItemEntity where subscribedItemId=? and subscribedItemType=? and channelId=? and creatorIdentifier=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears every row for every creator.
        return "DELETE FROM SubscribeItemEntity";
      }
    };
    this.__preparedStmtOfUpdateStatusbyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new status and slots 2 to 5 are the match keys, because SET comes before
        // WHERE in the text; callers must bind in exactly that sequence.
        return "UPDATE SubscribeItemEntity set status=? where subscribedItemId=? and subscribedItemType=? and channelId=? and creatorIdentifier=?";
      }
    };
    this.__preparedStmtOfUpdateStatusbyItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above minus the channel filter; a null id, type or creator again
        // matches no row.
        return "UPDATE SubscribeItemEntity set status=? where  subscribedItemId=? and subscribedItemType=? and creatorIdentifier=? ";
      }
    };
    this.__preparedStmtOfUpdateStatusbyStatuss = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the status to write and slot 2 the status to look for; binding S then P
        // rewrites every row of that creator currently holding P so that it holds S.
        return "UPDATE SubscribeItemEntity set status=? where  status=? and creatorIdentifier=? ";
      }
    };
    this.__preparedStmtOfUpdateCreatorIdentify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // creatorIdentifier appears both in SET and WHERE, so the new value fills slot 1 and the
        // old value slot 2.
        return "UPDATE SubscribeItemEntity set creatorIdentifier=? where  creatorIdentifier=? ";
      }
    };
    this.__preparedStmtOfDeleteOthers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose creatorIdentifier is NULL survive, since NULL != x is not true in SQL;
        // binding NULL itself deletes nothing at all.
        return "DELETE FROM SubscribeItemEntity where creatorIdentifier!=?";
      }
    };
  }

  /**
   * The adapter borrows its statement, binds the item and runs it; the surrounding transaction
   * means an exception skips setTransactionSuccessful, so endTransaction in finally rolls the
   * write back instead of committing it.
   */
  @Override
  public void insert(final SubscriptionItem item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSubscribeItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All logic lives in SubscriptionDaoHelper, given this DAO; running it between beginTransaction
   * and endTransaction makes the whole helper run commit together, and if it throws, nothing it
   * wrote through this database is kept. Calls it makes back into this class open transactions
   * that nest inside this one.
   */
  @Override
  public void updateItemIdentifier(String fromId, String toId) {
    __db.beginTransaction();
    try {
      SubscriptionDao.SubscriptionDaoHelper.updateItemIdentifier(this, fromId, toId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is handed to the helper inside one transaction, so if the helper throws part way,
   * rows it already wrote are rolled back rather than left half-inserted.
   */
  @Override
  public void insert(List<SubscriptionItem> favoriteItemEntities) {
    __db.beginTransaction();
    try {
      SubscriptionDao.SubscriptionDaoHelper.insert(this, favoriteItemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the helper's channel update in a single transaction so its reads and writes see one
   * consistent state and commit as one unit.
   */
  @Override
  public void updateChannel(String fromChannelId, String tag, List<? extends SubscribedChannel> channelList, String identifier) {
    __db.beginTransaction();
    try {
      SubscriptionDao.SubscriptionDaoHelper.updateChannel(this, fromChannelId, tag, channelList, identifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk status change delegated to the helper under one transaction; a failure inside it leaves
   * every row's status as it was.
   */
  @Override
  public void updateChannelStatus(List<SubscriptionItem> subscriptionItemList, SubscriptionStatus subscribed, String creatorIdentifier) {
    __db.beginTransaction();
    try {
      SubscriptionDao.SubscriptionDaoHelper.updateChannelStatus(this, subscriptionItemList, subscribed, creatorIdentifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegated delete under one transaction, so either all the removals the helper performs persist
   * or none do.
   */
  @Override
  public void delete(List<? extends SubscribedChannel> channelList, String identifier) {
    __db.beginTransaction();
    try {
      SubscriptionDao.SubscriptionDaoHelper.delete(this, channelList, identifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows matching all four values. The shared statement is borrowed before the
   * transaction and returned after endTransaction in finally, so it goes back to its holder even
   * when the delete throws; while it is out, another caller of acquire gets a freshly compiled
   * statement instead of waiting.
   */
  @Override
  public void deleteByIds(String id, String type, String channelId, String identifier) {
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteByIds.acquire();
    __db.beginTransaction();
    try {
      // Argument indexes are 1-based, as SQLite requires; index 1 here is subscribedItemId.
      int _argIndex = 1;
      if (id == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, id);
      }
      _argIndex = 2;
      if (type == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, type);
      }
      _argIndex = 3;
      if (channelId == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 4;
      if (identifier == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, identifier);
      }
      // The affected-row count returned here is ignored, so a call that matches no row completes
      // without error.
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIds.release(stmt);
    }
  }

  /**
   * Uses the shared unfiltered delete; the transaction and release in finally follow the same
   * pattern as the other shared statements.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  /**
   * Updates one channel row of an item. Example: id "x", type "t", channel "c", status S, creator
   * "u" binds S, "x", "t", "c", "u" into slots 1 to 5, so the status value goes first even though
   * it is the fourth parameter.
   */
  @Override
  public void updateChannelStatus(String id, String type, String channelId, SubscriptionStatus status, String creatorIdentifier) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateStatusbyId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The status is converted to its stored integer before binding; the match keys follow from
      // slot 2 onward.
      stmt.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(status));
      _argIndex = 2;
      if (id == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, id);
      }
      _argIndex = 3;
      if (type == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, type);
      }
      _argIndex = 4;
      if (channelId == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 5;
      if (creatorIdentifier == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, creatorIdentifier);
      }
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusbyId.release(stmt);
    }
  }

  /**
   * Sets the status for an item on every channel of one creator. Example: id "x", type "t", status
   * S, creator "u" binds S, "x", "t", "u" into slots 1 to 4.
   */
  @Override
  public void updateChannelStatus(String id, String type, SubscriptionStatus status, String identifier) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateStatusbyItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      stmt.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(status));
      _argIndex = 2;
      if (id == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, id);
      }
      _argIndex = 3;
      if (type == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, type);
      }
      _argIndex = 4;
      if (identifier == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, identifier);
      }
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusbyItem.release(stmt);
    }
  }

  /**
   * The parameter order is the reverse of the binding order: toStatus fills the SET slot 1 and
   * fromStatus the WHERE slot 2. If both are the same value, rows still match but keep their
   * status. toIdentifier is only used as a filter and is not written to any row.
   */
  @Override
  public void updateChannelStatus(SubscriptionStatus fromStatus, SubscriptionStatus toStatus, String toIdentifier) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateStatusbyStatuss.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      stmt.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(toStatus));
      _argIndex = 2;
      stmt.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(fromStatus));
      _argIndex = 3;
      if (toIdentifier == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, toIdentifier);
      }
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusbyStatuss.release(stmt);
    }
  }

  /**
   * Moves rows from one creator to another. Example: fromId "a", toId "b" binds "b" in slot 1 and
   * "a" in slot 2, so every row with creator "a" becomes "b". A null toId writes NULL into the
   * matched rows, while a null fromId matches none.
   */
  @Override
  public void updateIdentifier(String fromId, String toId) {
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateCreatorIdentify.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (toId == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, toId);
      }
      _argIndex = 2;
      if (fromId == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, fromId);
      }
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCreatorIdentify.release(stmt);
    }
  }

  /**
   * Keeps only the rows of the given creator. Example: rows owned by "a", "b" and "a" with
   * identifier "a" leave the two "a" rows and remove the "b" row.
   */
  @Override
  public void keepThisIdentifierAndDeleteAnother(String identifier) {
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteOthers.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (identifier == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, identifier);
      }
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOthers.release(stmt);
    }
  }

  /**
   * Blocking read on the calling thread. RoomSQLiteQuery.acquire takes a pooled query object with
   * three argument slots, which is bound before querying and returned to the pool in finally,
   * after the cursor is closed.
   */
  @Override
  public List<SubscriptionItem> listOfAll(String id, String type, String creatorIdentifier) {
    final String _sql = "SELECT * FROM SubscribeItemEntity where  subscribedItemId=? and subscribedItemType=? and creatorIdentifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    // The cursor must be closed on every path, including when a column lookup throws, which is why
    // all reading happens inside the try.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query, not per row; getColumnIndexOrThrow
      // throws IllegalArgumentException when a name is absent, so these names must match the
      // table's columns.
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      // getCount presizes the list; an empty result produces an empty list, never null.
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      // Each row becomes one SubscriptionItem; the constructor arguments must stay in the same
      // order as the seven values read below.
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        // Decoding uses the same converter instance as the writes, keeping the integer mapping
        // symmetric.
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item);
      }
      // There is no ORDER BY, so the list follows whatever row order SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs nothing until subscribed; Single.fromCallable calls the callable
   * once per subscription, so each subscriber gets one list built from the table's contents at
   * that moment.
   */
  @Override
  public Single<List<SubscriptionItem>> all() {
    final String _sql = "SELECT * FROM SubscribeItemEntity";
    // The pooled query object is taken when all() is called, not on subscribe, and is kept by the
    // callable for every later subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SubscriptionItem>>() {
      @Override
      public List<SubscriptionItem> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
          final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
          final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
          final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
          final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionItem _item;
            final String _tmpSubscribeditemid;
            _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
            final String _tmpSubscribeditemtype;
            _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
            final String _tmpChannelid;
            _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
            final String _tmpChannelKey;
            _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpCreatorIdentifier;
            _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
            final SubscriptionStatus _tmpSubscribeStatus;
            _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
            _item = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object has to stay usable for
          // the next subscription to this Single.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims the callable; this is the only place the pooled
      // query object taken by all() is returned.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Binds the creator once, at call time. RxRoom.createFlowable emits the list on subscription and
   * again whenever the SubscribeItemEntity table is reported as changed, so writes through this
   * DAO push fresh results to subscribers, each re-run reusing the bound query.
   */
  @Override
  public Flowable<List<SubscriptionItem>> listOfAll(String creatorIdentifier) {
    final String _sql = "SELECT * FROM SubscribeItemEntity where   creatorIdentifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    // The table-name array tells Room which table's changes trigger a re-query; only changes to
    // SubscribeItemEntity cause a new emission.
    return RxRoom.createFlowable(__db,new String[]{"SubscribeItemEntity"},new Callable<List<SubscriptionItem>>() {
      @Override
      public List<SubscriptionItem> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
          final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
          final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
          final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
          final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionItem _item;
            final String _tmpSubscribeditemid;
            _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
            final String _tmpSubscribeditemtype;
            _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
            final String _tmpChannelid;
            _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
            final String _tmpChannelKey;
            _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpCreatorIdentifier;
            _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
            final SubscriptionStatus _tmpSubscribeStatus;
            _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
            _item = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must survive for the next re-query
          // triggered by a table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage collected, since the
        // Flowable may re-run it at any point before that.
        _statement.release();
      }
    });
  }

  /**
   * The SQL is built at call time because the two IN lists vary in length. A null idList or status
   * array throws NullPointerException when its length is read, before any query is made.
   */
  @Override
  public List<SubscriptionItem> findBySubscriptionStatus(String[] idList, String subscribedItemType, SubscriptionStatus[] status, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where  subscribedItemId in (");
    final int _inputSize = idList.length;
    // With zero ids appendPlaceholders adds nothing, giving in (), which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and subscribedItemType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in(");
    final int _inputSize_1 = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Total slot count. Example: 3 ids and 2 statuses give 3 + 1 + 2 + 1 = 7, with ids in slots 1
    // to 3, the type in 4, statuses in 5 and 6, and the creator in 7.
    final int _inputSize_2 = _inputSize + 1 + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_2);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each group starts at an offset computed from the list sizes rather than from the loop
    // counter, so the slot layout above holds for any sizes.
    _argIndex = 1 + _inputSize;
    if (subscribedItemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscribedItemType);
    }
    _argIndex = 1 + _inputSize + 1;
    for (SubscriptionStatus _item_1 : status) {
      // Statuses are bound as their converted integers, matching how the status column is written.
      _statement.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(_item_1));
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      // Repeated ids or statuses in the input do not duplicate results, since IN matches each row
      // at most once.
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item_2;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item_2 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the array overload but without the type filter. Example: 2 ids and 1 status give 2 + 1 +
   * 1 = 4 slots: ids in 1 and 2, the status in 3, the creator in 4.
   */
  @Override
  public List<SubscriptionItem> findBySubscriptionStatus(List<String> idList, SubscriptionStatus[] status, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where  subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  and status in(");
    final int _inputSize_1 = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _inputSize_2 = _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_2);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The status group begins straight after the last id, since there is no type slot between them
    // here.
    _argIndex = 1 + _inputSize;
    for (SubscriptionStatus _item_1 : status) {
      _statement.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(_item_1));
      _argIndex ++;
    }
    // The creator takes the final slot, whose index equals the total count computed above.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item_2;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item_2 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by tag, a status list and creator. Example: 2 statuses give 1 + 2 + 1 = 4 slots: the
   * tag in 1, statuses in 2 and 3, the creator in 4. A null tag binds NULL, so no row matches.
   */
  @Override
  public List<SubscriptionItem> findSubscriptionItemByTag(String tag, SubscriptionStatus[] status, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where  tag =");
    _stringBuilder.append("?");
    _stringBuilder.append("  and status in(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _inputSize_1 = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 1 + 1;
    for (SubscriptionStatus _item : status) {
      _statement.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(_item));
      _argIndex ++;
    }
    // The creator comes after the tag slot and every status slot.
    _argIndex = 1 + 1 + _inputSize;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item_1;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item_1 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL and slot layout as the list-based findBySubscriptionStatus with statuses, but
   * returned as a Flowable. The ids and statuses are bound now, in this call, so changing idList
   * afterwards does not change what later re-queries match.
   */
  @Override
  public Flowable<List<SubscriptionItem>> findSubscribeItemByIdAndStatus(List<String> idList, SubscriptionStatus[] status, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where  subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  and status in(");
    final int _inputSize_1 = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _inputSize_2 = _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_2);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (SubscriptionStatus _item_1 : status) {
      _statement.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(_item_1));
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    // Re-runs the bound query whenever SubscribeItemEntity changes and emits each new list.
    return RxRoom.createFlowable(__db,new String[]{"SubscribeItemEntity"},new Callable<List<SubscriptionItem>>() {
      @Override
      public List<SubscriptionItem> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
          final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
          final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
          final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
          final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionItem _item_2;
            final String _tmpSubscribeditemid;
            _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
            final String _tmpSubscribeditemtype;
            _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
            final String _tmpChannelid;
            _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
            final String _tmpChannelKey;
            _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpCreatorIdentifier;
            _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
            final SubscriptionStatus _tmpSubscribeStatus;
            _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
            _item_2 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is given back only when the callable is collected, because each
        // table change reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Filters only by ids and creator, with no status condition. Example: 3 ids give 3 + 1 = 4
   * slots: ids in 1 to 3 and the creator in 4.
   */
  @Override
  public List<SubscriptionItem> findBySubscriptionStatus(List<String> idList, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where  subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    final int _inputSize_1 = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_1);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The creator slot follows directly after the id group.
    _argIndex = 1 + _inputSize;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item_1;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item_1 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters only by status and creator. Example: 2 statuses give 2 + 1 = 3 slots, the creator in
   * slot 3; an empty array yields in (), which matches no row.
   */
  @Override
  public List<SubscriptionItem> findBySubscriptionStatus(SubscriptionStatus[] status,
                                                         String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SubscribeItemEntity where status in(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _inputSize_1 = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,_inputSize_1);
    int _argIndex = 1;
    for (SubscriptionStatus _item : status) {
      _statement.bindLong(_argIndex, statusConverter.subscriptionStatusToInt(_item));
      _argIndex ++;
    }
    // The creator slot follows the last status slot.
    _argIndex = 1 + _inputSize;
    if (creatorIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creatorIdentifier);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubscribeditemid = _cursor.getColumnIndexOrThrow("subscribedItemId");
      final int _cursorIndexOfSubscribeditemtype = _cursor.getColumnIndexOrThrow("subscribedItemType");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfChannelKey = _cursor.getColumnIndexOrThrow("channelKey");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
      final int _cursorIndexOfSubscriptionStatus = _cursor.getColumnIndexOrThrow("status");
      final List<SubscriptionItem> _result = new ArrayList<SubscriptionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionItem _item_1;
        final String _tmpSubscribeditemid;
        _tmpSubscribeditemid = _cursor.getString(_cursorIndexOfSubscribeditemid);
        final String _tmpSubscribeditemtype;
        _tmpSubscribeditemtype = _cursor.getString(_cursorIndexOfSubscribeditemtype);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        final String _tmpChannelKey;
        _tmpChannelKey = _cursor.getString(_cursorIndexOfChannelKey);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpCreatorIdentifier;
        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfSubscriptionStatus);
        final SubscriptionStatus _tmpSubscribeStatus;
        _tmpSubscribeStatus = statusConverter.intToSubscriptionStatus(_tmpStatus);
        _item_1 = new SubscriptionItem(_tmpSubscribeditemid,_tmpSubscribeditemtype,_tmpChannelid,_tmpChannelKey,_tmpTag,_tmpCreatorIdentifier,_tmpSubscribeStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A new statement is compiled on each call through compileStatement, since the placeholder count
   * depends on idList, so no shared holder is borrowed. Binding happens before beginTransaction
   * and only the execution runs inside it. Example: 2 ids give in (?,?), with the type in slot 3
   * and the creator in slot 4.
   */
  @Override
  public void deleteByIds(List<String> idList, String subscribedItemType, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SubscribeItemEntity where subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and subscribedItemType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The type slot sits directly after the ids and the creator after the type.
    _argIndex = 1 + _inputSize;
    if (subscribedItemType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscribedItemType);
    }
    _argIndex = 1 + _inputSize + 1;
    if (creatorIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creatorIdentifier);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so a failure here is rolled back by endTransaction without
      // the success mark.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the listed ids for one creator across all types. Example: ids "a" and "b" with creator
   * "u" give in (?,?) with "u" in slot 3; an id list with no matching rows removes nothing and
   * raises no error.
   */
  @Override
  public void deleteByIds(List<String> idList, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SubscribeItemEntity where subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The creator slot follows the id group.
    _argIndex = 1 + _inputSize;
    if (creatorIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creatorIdentifier);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the listed ids of the given creator, not every row; the SQL and binding are the
   * same as the two-argument deleteByIds. Repeated ids are harmless, because IN matches each row
   * once.
   */
  @Override
  public void deleteAll(List<String> idList, String creatorIdentifier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SubscribeItemEntity where subscribedItemId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and creatorIdentifier=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The creator fills the last slot, 1 + the number of ids.
    _argIndex = 1 + _inputSize;
    if (creatorIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creatorIdentifier);
    }
    __db.beginTransaction();
    try {
      // The statement is executed inside its own transaction, after all values have been bound
      // outside it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
