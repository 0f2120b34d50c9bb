/*
 * Stores and reads push notification statistics in the SQLite table PushStatistic through Room,
 * mapping each Notification object to one row of eleven columns. save inserts one row and clean
 * deletes rows received before a cutoff, each inside its own transaction on the shared
 * RoomDatabase. Eight query methods return LiveData lists, newest first, filtered by a lower bound
 * on receive_time and optionally by push type, error flag and parse flag. Each returned LiveData
 * registers an invalidation observer for the table on its first compute, so committed writes to
 * PushStatistic, including those made by save and clean, make active lists re-run their query.
 */
package app.notification;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements NotificationDao with SQL held in string literals. The column names, the bind indexes
 * in the insertion adapter and the cursor reads below must all agree with the PushStatistic table,
 * and a mismatch shows up only at run time, as an SQL error or an IllegalArgumentException from
 * getColumnIndexOrThrow.
 */
public class PushStatisticDao_Impl implements NotificationDao {
  /**
   * The one database that every statement, transaction and invalidation tracker call goes through;
   * the LiveData queries capture it and keep using it long after the method that built them has
   * returned.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT used by save; the SQL from createQuery is compiled on first use and the
   * compiled statement is reused for later inserts when it is not already in use.
   */
  private final EntityInsertionAdapter<Notification> insertionAdapter;

  /**
   * A cached DELETE statement for clean: acquire hands out the compiled statement and release
   * returns it, so clean pairs the two in a finally block.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Only builds the two statement helpers; no SQL runs here, because each statement is compiled
   * the first time it is acquired.
   */
  public PushStatisticDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Notification>(database) {
      @Override
      public String createQuery() {
        // Lists the eleven columns in the order bind fills placeholders 1 to 11. nullif(?, 0)
        // turns a bound id of 0 into NULL, so a new Notification whose id is still 0 is stored
        // without an explicit id and the database assigns one if id is an auto-assigned integer
        // key; any other id is written as given, and OR ABORT makes a row whose id already exists
        // fail with a constraint error instead of replacing the old row.
        return "INSERT OR ABORT INTO `PushStatistic`(`id`,`receive_time`,`server_time`,`notification_time`,`push_type`,`pushable`,`notifiable`,`message_parsed`,`caught_error`,`error_message`,`raw_message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Placeholder numbers are 1-based and must match the column list above, e.g. index 5 is
        // push_type and 11 is raw_message; reordering one side without the other puts values into
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getServerTime());
        stmt.bindLong(4, value.getNotificationTime());
        // A null type is written as SQL NULL; such a row can never be matched by the push_type = ?
        // queries below, which compare by equality.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // caught_error = 1 and message_parsed = 0 filters in the queries depend on exactly these
        // two values.
        _tmp = value.isPushable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNotifiable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isParsed() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isError() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Error text and raw message are optional: null is kept as SQL NULL rather than an empty
        // string, and the cursor reads give null back for it.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getErrorMessage());
        }
        if (value.getRaw() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRaw());
        }
      }
    };
    // The cutoff is bound on each call. The comparison is strict, so a row whose receive_time
    // equals the cutoff survives, which matches the >= lower bound used by every read query.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushStatistic WHERE receive_time < ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one Notification as a new row. setTransactionSuccessful is reached only if insert
   * returned normally, so an exception, for example an id clash under OR ABORT, skips it and
   * endTransaction rolls the row back before the exception reaches the caller. The id the database
   * assigns is not read back into the object here.
   */
  @Override
  public void save(Notification statistic) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(statistic);
      database.setTransactionSuccessful();
    } finally {
      // Runs on every path: after the success mark it commits, otherwise it rolls back.
      database.endTransaction();
    }
  }

  /**
   * Deletes each row whose receive_time is below millis, e.g. clean(1000) removes rows at 999 and
   * earlier and keeps the row at 1000. The value is compared as a plain number, so it must use the
   * same unit that save stored in receive_time. Active query LiveData objects are invalidated
   * after the commit and re-query.
   */
  @Override
  public void clean(long millis) {
    // The shared statement is taken before the transaction starts and given back only after the
    // transaction has ended, so one compiled statement covers the whole call.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      // Binding sits inside the try, so a failure while binding still reaches the rollback and
      // release in the finally block.
      _stmt.bindLong(1, millis);
      // The count of deleted rows is discarded; a cutoff older than every row deletes nothing and
      // commits an empty transaction.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Must stay in finally: without it the cached statement stays marked as in use and each
      // later clean has to compile a new one.
      deleteAdapter.release(_stmt);
    }
  }

  /**
   * Returns every row received at or after from, newest first, as LiveData that re-queries
   * whenever the table changes. Example: rows at 100, 250 and 400 with from = 200 yield the rows
   * at 400 and 250 in that order; from = 0 returns the whole table when no receive_time is
   * negative.
   */
  @Override
  public LiveData<List<Notification>> all(long from) {
    // Only from varies, so one placeholder is enough; filtering and sorting happen in SQLite, not
    // in Java.
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? ORDER BY receive_time DESC";
    // Takes a pooled query object sized for one argument. It is bound once here and reused by
    // every recomputation, so from is fixed for the lifetime of the returned LiveData and a
    // different cutoff needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    // ComputableLiveData calls compute when the LiveData first gains an active observer and again
    // after each invalidate(), and delivers each result through the LiveData returned here.
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      // Kept in a field because the invalidation tracker holds the observer only weakly; this
      // strong reference keeps it alive as long as this computable object is reachable.
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        // Registration happens on the first compute rather than at construction, and the null
        // check stops later recomputations from adding a second observer.
        if (id == null) {
          // Watches the PushStatistic table by name; the string must match the table in the SQL,
          // or no change notifications arrive.
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale, which schedules another compute that re-runs the same bound
              // query and posts the fresh list.
              invalidate();
            }
          };
          // addWeakObserver lets the tracker drop this observer once the computable object is
          // collected, so an abandoned LiveData stops receiving table notifications.
          database.getInvalidationTracker().addWeakObserver(id);
        }
        // Runs the query synchronously on the thread that calls compute; the cursor holds database
        // resources, so it is closed in the finally block even if mapping a row throws.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name once per query instead of once per row; with
          // SELECT * their order follows the table definition, and getColumnIndexOrThrow throws if
          // a column was renamed or dropped.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and ends at
          // once on an empty result.
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            // The three time columns come back as long with no unit conversion, exactly as save
            // bound them.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            // A null push_type comes back as a null string, mirroring the bindNull branch in the
            // insertion adapter; error_message and raw_message below behave the same way.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            // Any nonzero integer reads as true, so a flag stored as 1 by save round-trips to true
            // and 0 to false.
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            // A fresh Notification is built per row, so observers get new objects on every
            // recomputation rather than updated instances of earlier ones.
            _result.add(_item);
          }
          // The list goes back to ComputableLiveData for posting; the finally block closes the
          // cursor after the return value has been produced.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery's pool only when this object is garbage
      // collected; until then the bound query stays with it for later recomputations.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Like the single-argument all, but also requires push_type to equal type exactly, e.g. from =
   * 200 and type "x" keeps only rows at or after 200 whose push_type is "x". Passing null binds
   * SQL NULL, and because push_type = NULL is never true, the LiveData then holds an empty list;
   * rows with a null type appear only through the methods without a type argument.
   */
  @Override
  public LiveData<List<Notification>> all(long from, String type) {
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND push_type = ? ORDER BY receive_time DESC";
    // Two placeholders: index 1 is the time bound and index 2 the type, in the order they appear
    // in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Observer registration, row mapping and release follow the same pattern as in all(long); only
    // the bound query differs, so a change to row mapping has to be repeated in each of the eight
    // query methods.
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          // Any change to the table, not only to rows of this type, invalidates the list and
          // causes a full re-query.
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        // Both bound arguments stay attached to _statement, so every recompute uses the same time
        // bound and type.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The two-argument statement, too, goes back to the pool only at garbage collection.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows received at or after from whose caught_error flag is 0, newest first. Because
   * save writes the flag as 0 or 1, this and allWithError(from) split the rows above the bound
   * into two disjoint sets, e.g. five rows of which two are flagged give three here and two there.
   */
  @Override
  public LiveData<List<Notification>> allWithoutError(long from) {
    // The constant 0 is part of the SQL text, so only the time bound needs a placeholder.
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND caught_error = 0 ORDER BY receive_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        // Each recompute reads whole rows, raw_message included, so large raw payloads are loaded
        // for every matching row each time the table changes.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Narrows allWithoutError to one push type: rows at or after from with push_type equal to type
   * and caught_error 0, newest first. A null type again yields an empty list, since the equality
   * test against NULL fails for every row.
   */
  @Override
  public LiveData<List<Notification>> allWithoutError(long from, String type) {
    // The order of the WHERE conditions does not change the result; only the placeholder order
    // matters, and that is time first, type second.
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND push_type = ? AND caught_error = 0 ORDER BY receive_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          // Registered once per returned LiveData: each call to this method creates its own
          // observer and its own pooled statement.
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Notification>> allWithError(long from) {
    // Returns rows at or after from whose caught_error equals 1, the only nonzero value save
    // writes for the flag, i.e. rows saved with isError() true, newest first. error_message is not
    // part of the filter, so an errored row with a null message is still returned.
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND caught_error = 1 ORDER BY receive_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        // Each recomputation reruns this query from scratch; nothing from earlier results is kept
        // between invalidations.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Errored rows of one push type received at or after from, newest first; together with
   * allWithoutError(from, type) it splits that type's rows by the error flag. A null type returns
   * an empty list.
   */
  @Override
  public LiveData<List<Notification>> allWithError(long from, String type) {
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND push_type = ? AND caught_error = 1 ORDER BY receive_time DESC";
    // The argument count passed to acquire must match the placeholders in the SQL; index 2 is
    // bound below, before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    // Both branches bind index 2, so the second placeholder is never left unbound; the null branch
    // leads to no match, as described for all(long, String).
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns rows at or after from that caught no error yet were not parsed, i.e. caught_error 0
   * and message_parsed 0, newest first. These are a subset of allWithoutError(from): of rows whose
   * (error, parsed) flags are (0,0), (0,1) and (1,0), only the first is returned here.
   */
  @Override
  public LiveData<List<Notification>> allWithoutErrorButNotParsed(long from) {
    // Both flag tests are constants in the SQL, so only the time bound is bound at run time.
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND caught_error = 0 AND message_parsed = 0 ORDER BY receive_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        // The filter fixes both flags to 0, so every item mapped from this cursor has isParsed()
        // and isError() false.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * The same unparsed-without-error filter limited to one push type, the narrowest query here with
   * four conditions; a null type returns an empty list.
   */
  @Override
  public LiveData<List<Notification>> allWithoutErrorButNotParsed(long from, String type) {
    final String _sql = "SELECT * FROM PushStatistic WHERE receive_time >= ? AND push_type = ? AND caught_error = 0 AND message_parsed = 0 ORDER BY receive_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<Notification>>() {
      private InvalidationTracker.Observer id;

      @Override
      protected List<Notification> compute() {
        if (id == null) {
          // Any write to PushStatistic, such as a save of a new unparsed row, re-runs this query
          // even when the row belongs to another type.
          id = new InvalidationTracker.Observer("PushStatistic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
          final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
          final int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
          final int _cursorIndexOfIsPushable = _cursor.getColumnIndexOrThrow("pushable");
          final int _cursorIndexOfIsNotifiable = _cursor.getColumnIndexOrThrow("notifiable");
          final int _cursorIndexOfIsParsed = _cursor.getColumnIndexOrThrow("message_parsed");
          final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("caught_error");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpServerTime;
            _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
            _item.setServerTime(_tmpServerTime);
            final long _tmpNotificationTime;
            _tmpNotificationTime = _cursor.getLong(_cursorIndexOfNotificationTime);
            _item.setNotificationTime(_tmpNotificationTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpIsPushable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp != 0;
            _item.setPushable(_tmpIsPushable);
            final boolean _tmpIsNotifiable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotifiable);
            _tmpIsNotifiable = _tmp_1 != 0;
            _item.setNotifiable(_tmpIsNotifiable);
            final boolean _tmpIsParsed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParsed);
            _tmpIsParsed = _tmp_2 != 0;
            _item.setParsed(_tmpIsParsed);
            final boolean _tmpIsError;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_3 != 0;
            _item.setError(_tmpIsError);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _item.setErrorMessage(_tmpErrorMessage);
            final String _tmpRaw;
            _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
            _item.setRaw(_tmpRaw);
            _result.add(_item);
          }
          // Rows arrive already sorted by receive_time descending and the loop appends them in
          // cursor order, so the list keeps that order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other seven query methods, the statement is returned to the pool from
        // finalize, not when observers detach.
        _statement.release();
      }
    }.getLiveData();
  }
}
