/*
 * Stores channel subscription rows in the Room-backed channel table, each with a pending state of
 * 0, 1 or 2 that the update and select methods write and filter on. The constructor builds one
 * insertion adapter, one deletion adapter and six shared statements, each around a fixed SQL text.
 * Each write method runs inside its own transaction, and the shared statements are acquired,
 * bound, executed and released in that order. Each plain read builds a one-off pooled query,
 * copies cursor rows into new ChannelSubscription objects and closes the cursor before returning.
 * observable() instead keeps its query for the life of the returned LiveData and re-runs it
 * whenever the channel table is invalidated.
 */
package app.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanravia.medal.database.entity.ChannelSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Every adapter and statement is bound to the database given to the constructor, and every method
 * runs against that database.
 */
public class ChannelDaoImpl implements ChannelDao {
  /**
   * Used for transactions, for running queries and, in observable(), for registering with its
   * invalidation tracker.
   */
  private final RoomDatabase database;
  /**
   * Uses INSERT OR REPLACE, so a new row that collides with an existing one on the table's primary
   * or unique key replaces it instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<ChannelSubscription> insertAdapter;
  /**
   * Removes rows by name and type only, so the instance_id and pending values of the entity passed
   * in play no part in which rows go.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelSubscription> deleteAdapter;
  /**
   * Each shared statement wraps one fixed SQL text: acquire() hands out a compiled statement that
   * is reused when not already in use, and release() must follow so the next call can reuse it.
   */
  private final SharedSQLiteStatement deleteAllStatement;
  private final SharedSQLiteStatement deleteByNameAndTypeStatement;
  private final SharedSQLiteStatement deleteByNotInstanceIdAndTypeStatement;
  private final SharedSQLiteStatement setSubscribedStatement;
  private final SharedSQLiteStatement setPendingSubscribeStatement;
  private final SharedSQLiteStatement setPendingUnSubscribeStatement;

  /**
   * Only creates the adapters and statements; no SQL runs here.
   */
  public ChannelDaoImpl(RoomDatabase database) {
    this.database  = database;
    this.insertAdapter = new EntityInsertionAdapter<ChannelSubscription>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 4 used in bind() below.
        return "INSERT OR REPLACE INTO `channel`(`name`,`type`,`instance_id`,`pending`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSubscription entity) {
        // A null string is bound as SQL NULL, because bindString on an Android SQLite statement
        // rejects a null value.
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
        if (entity.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getType());
        }
        if (entity.getInstanceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getInstanceId());
        }
        // pending is bound as an integer with no null branch; the select methods below read it
        // back with getInt.
        stmt.bindLong(4, entity.getPending());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChannelSubscription>(database) {
      @Override
      public String createQuery() {
        // If the name or type is null, the bound NULL makes `= ?` never true in SQL, so nothing is
        // deleted.
        return "DELETE FROM `channel` WHERE `name` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSubscription entity) {
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
        if (entity.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getType());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row; the count returned by executeUpdateDelete is not used.
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
    this.deleteByNameAndTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel where name = ? AND type = ?";
        return _query;
      }
    };
    this.deleteByNotInstanceIdAndTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes each row of the given type whose instance_id differs from the given one: with
        // rows (a, t, i1), (b, t, i2) and (c, u, i2), calling with i1 and t removes only b. Rows
        // whose instance_id is NULL stay, because NULL != ? is not true, and binding a null
        // instanceId deletes nothing.
        final String _query = "DELETE FROM channel where instance_id != ? AND  type=?";
        return _query;
      }
    };
    this.setSubscribedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // State 0 is the value getAllSubscribed selects; these three updates key on name and
        // instance_id, not on name and type like the deletes.
        final String _query = "UPDATE channel SET pending = 0 WHERE name = ? AND instance_id = ?";
        return _query;
      }
    };
    this.setPendingSubscribeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // State 1 is the value getAllPendingForSubscribe selects.
        final String _query = "UPDATE channel SET pending = 1 WHERE name = ? AND instance_id = ?";
        return _query;
      }
    };
    this.setPendingUnSubscribeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // State 2 is the value getAllPendingForUnsubscribe selects.
        final String _query = "UPDATE channel SET pending = 2 WHERE name = ? AND instance_id = ?";
        return _query;
      }
    };
  }

  /**
   * The adapter runs inside an explicit transaction; if it throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the insert back.
   */
  @Override
  public void insert(final ChannelSubscription channel) {
    database.beginTransaction();
    try {
      insertAdapter.insert(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes through deleteAdapter in its own transaction, so a failure leaves the table unchanged.
   */
  @Override
  public void delete(final ChannelSubscription channelSubscription) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(channelSubscription);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally after endTransaction,
   * so it returns for reuse even when execution throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Arguments are bound at positions 1 and 2 in the order they appear in the SQL text; a null
   * argument binds NULL and so matches no row.
   */
  @Override
  public void deleteByNameAndType(final String name, final String type) {
    final SupportSQLiteStatement _stmt = deleteByNameAndTypeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByNameAndTypeStatement.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, execute and release sequence as deleteByNameAndType, with instanceId at
   * position 1 and type at position 2.
   */
  @Override
  public void deleteByNotInstanceIdAndType(final String instanceId, final String type) {
    final SupportSQLiteStatement _stmt = deleteByNotInstanceIdAndTypeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (instanceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instanceId);
      }
      _argIndex = 2;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByNotInstanceIdAndTypeStatement.release(_stmt);
    }
  }

  /**
   * Sets pending to 0 on rows matching name and instanceId; if no row matches, the update changes
   * nothing and no error is raised.
   */
  @Override
  public void setChannelSubscribed(final String name, final String instanceId) {
    final SupportSQLiteStatement _stmt = setSubscribedStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (instanceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instanceId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setSubscribedStatement.release(_stmt);
    }
  }

  /**
   * Sets pending to 1 on rows matching name and instanceId, with the same binding and transaction
   * handling as setChannelSubscribed.
   */
  @Override
  public void setChannelPendingSubscribe(final String name, final String instanceId) {
    final SupportSQLiteStatement _stmt = setPendingSubscribeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (instanceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instanceId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setPendingSubscribeStatement.release(_stmt);
    }
  }

  /**
   * Sets pending to 2 on rows matching name and instanceId, with the same binding and transaction
   * handling as setChannelSubscribed.
   */
  @Override
  public void setChannelPendingUnSubscribe(final String name, final String instanceId) {
    final SupportSQLiteStatement _stmt = setPendingUnSubscribeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (instanceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, instanceId);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setPendingUnSubscribeStatement.release(_stmt);
    }
  }

  /**
   * Returns the first matching row, or null when none match; if several rows share the name and
   * type, only the first one the cursor yields is read. The pooled query and the cursor are both
   * released in finally.
   */
  @Override
  public ChannelSubscription getChannel(String name, String type) {
    final String _sql = "SELECT * FROM channel where name = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
      final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
      final ChannelSubscription _result;
      if (_cursor.moveToFirst()) {
        _result = new ChannelSubscription();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _result.setPending(_cursor.getInt(_cursorIndexOfPending));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in no guaranteed order, and an empty list rather than null when the table is
   * empty.
   */
  @Override
  public List<ChannelSubscription> getAll() {
    final String _sql = "SELECT * FROM channel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
      final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
      // The list is sized from the cursor's row count before rows are copied.
      final List<ChannelSubscription> _result = new ArrayList<ChannelSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelSubscription _item;
        _item = new ChannelSubscription();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _item.setPending(_cursor.getInt(_cursorIndexOfPending));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query is acquired once and reused by every recomputation, so it is not released after each
   * run but only when the ComputableLiveData is finalized.
   */
  @Override
  public LiveData<List<ChannelSubscription>> observable() {
    final String _sql = "SELECT * FROM channel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ChannelSubscription>>() {
      // Kept in a field because the invalidation tracker holds observers only weakly; this
      // reference keeps it alive as long as the computable object exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ChannelSubscription> compute() {
        // Re-run the query whenever the channel table changes
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("channel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() marks the data stale so ComputableLiveData runs compute() again and
              // posts the new list.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed after each run, but _statement stays acquired for the next run.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
          final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
          final List<ChannelSubscription> _result = new ArrayList<ChannelSubscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelSubscription _item;
            _item = new ChannelSubscription();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
            _item.setPending(_cursor.getInt(_cursorIndexOfPending));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when this object is garbage-collected; no other path in
      // observable() releases it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows with pending 0, or an empty list when none are subscribed.
   */
  @Override
  public List<ChannelSubscription> getAllSubscribed() {
    final String _sql = "SELECT * FROM channel WHERE pending = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
      final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
      final List<ChannelSubscription> _result = new ArrayList<ChannelSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelSubscription _item;
        _item = new ChannelSubscription();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _item.setPending(_cursor.getInt(_cursorIndexOfPending));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with pending 1, such as those marked by setChannelPendingSubscribe.
   */
  @Override
  public List<ChannelSubscription> getAllPendingForSubscribe() {
    final String _sql = "SELECT * FROM channel WHERE pending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
      final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
      final List<ChannelSubscription> _result = new ArrayList<ChannelSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelSubscription _item;
        _item = new ChannelSubscription();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _item.setPending(_cursor.getInt(_cursorIndexOfPending));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with pending 2, such as those marked by setChannelPendingUnSubscribe.
   */
  @Override
  public List<ChannelSubscription> getAllPendingForUnsubscribe() {
    final String _sql = "SELECT * FROM channel WHERE pending = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instance_id");
      final int _cursorIndexOfPending = _cursor.getColumnIndexOrThrow("pending");
      final List<ChannelSubscription> _result = new ArrayList<ChannelSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelSubscription _item;
        _item = new ChannelSubscription();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setInstanceId(_cursor.getString(_cursorIndexOfInstanceId));
        _item.setPending(_cursor.getInt(_cursorIndexOfPending));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
