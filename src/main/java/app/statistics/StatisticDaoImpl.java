/*
 * Maps MessageStatistic records to rows of the AblyMessageStatistic table through Room. save()
 * inserts one record in its own transaction, and clean() deletes rows received before a cutoff
 * through a reused shared statement. Both all() variants return LiveData whose query is bound
 * once, run when the data computes, and run again whenever Room's invalidation tracker reports a
 * change to the table; results come newest first by receive_time.
 */
package app.statistics;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StatisticDaoImpl implements StatisticDao {
    private final RoomDatabase database;
    /**
     * Holds the INSERT text and the binding of a record's fields; as a shared statement it is
     * compiled once and reused.
     */
    private final EntityInsertionAdapter<MessageStatistic> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public StatisticDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MessageStatistic>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a record never saved is not inserted
                // with its placeholder id; OR ABORT makes a constraint conflict fail the statement
                // with an exception.
                return "INSERT OR ABORT INTO `AblyMessageStatistic`(`id`,`receive_time`,`server_time`,`notification_time`,`push_type`,`message_parsed`,`caught_error`,`error_message`,`raw_message`,`push_is_valid`,`push_was_broadcast`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageStatistic value) {
                // Bind positions 1 to 11 follow the column list in createQuery, so the two must
                // change together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTime());
                stmt.bindLong(3, value.getServerTime());
                stmt.bindLong(4, value.getNotificationTime());
                // Null strings go through bindNull, since bindString does not accept null.
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }

                // Booleans are stored as 1 or 0, and the queries read any non-zero value back as
                // true.
                stmt.bindLong(6, value.isParsed() ? 1L : 0L);
                stmt.bindLong(7, value.isError() ? 1L : 0L);
                if (value.getErrorMessage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getErrorMessage());
                }

                if (value.getRaw() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRaw());
                }

                stmt.bindLong(10, value.isPushIsValid() ? 1L : 0L);
                stmt.bindLong(11, value.isPushWasBroadcast() ? 1L : 0L);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Strict less-than keeps a row received exactly at the cutoff: clean(1000) removes
                // a row at 999 but keeps one at 1000, which all(1000) still returns.
                return "DELETE FROM AblyMessageStatistic WHERE receive_time < ?";
            }
        };
    }

    @Override
    public void save(MessageStatistic statistic) {
        // setTransactionSuccessful is reached only if the insert did not throw, and endTransaction
        // in finally then commits or rolls back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(statistic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void clean(long time) {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back for reuse on success and failure alike.
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.bindLong(1, time);
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }

    }

    @Override
    public LiveData<List<MessageStatistic>> all(long time) {
        // Bound once here; every recompute reruns the same statement with the same cutoff.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AblyMessageStatistic WHERE receive_time >= ? ORDER BY receive_time DESC", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        return (new ComputableLiveData<List<MessageStatistic>>() {
            private InvalidationTracker.Observer _observer;

            protected List<MessageStatistic> compute() {
                // Created on the first compute and registered weakly, so the tracker does not keep
                // it alive; while it lives, a change to the table calls invalidate() and the list
                // is recomputed.
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("AblyMessageStatistic") {
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(this._observer);
                }

                // Runs when the LiveData computes, not when all() is called; all() itself only
                // binds the arguments.
                Cursor _cursor = database.query(_statement);
                List _result;
                try {
                    // Column positions are looked up by name on each compute;
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
                    int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
                    int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
                    int _cursorIndexOfParsed = _cursor.getColumnIndexOrThrow("message_parsed");
                    int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("caught_error");
                    int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
                    int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
                    int _cursorIndexOfPushIsValid = _cursor.getColumnIndexOrThrow("push_is_valid");
                    int _cursorIndexOfPushWasBroadcast = _cursor.getColumnIndexOrThrow("push_was_broadcast");
                    // Sized to the row count, so no matching rows gives an empty list rather than
                    // null.
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        MessageStatistic _item = new MessageStatistic();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                        _item.setNotificationTime(_cursor.getLong(_cursorIndexOfNotificationTime));
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setParsed(_cursor.getInt(_cursorIndexOfParsed) != 0);
                        _item.setError(_cursor.getInt(_cursorIndexOfError) != 0);
                        _item.setErrorMessage(_cursor.getString(_cursorIndexOfErrorMessage));
                        _item.setRaw(_cursor.getString(_cursorIndexOfRaw));
                        _item.setPushIsValid(_cursor.getInt(_cursorIndexOfPushIsValid) != 0);
                        _item.setPushWasBroadcast(_cursor.getInt(_cursorIndexOfPushWasBroadcast) != 0);
                        _result.add(_item);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if mapping a row throws.
                    _cursor.close();
                }

                return _result;
            }

            // Hands the acquired query back to RoomSQLiteQuery's pool when this object is
            // finalized.
            protected void finalize() {
                _statement.release();
            }
        }).getLiveData();
    }

    @Override
    public LiveData<List<MessageStatistic>> all(long time, final String type) {
        // In SQL, push_type = ? never matches a NULL binding, so all(time, null) always yields an
        // empty list; with a type, only rows of that type at or after the cutoff return.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AblyMessageStatistic WHERE receive_time >= ? AND push_type = ? ORDER BY receive_time DESC", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }

        return (new ComputableLiveData<List<MessageStatistic>>() {
            private InvalidationTracker.Observer _observer;

            // Same observer registration and row mapping as all(long); only the bound query
            // differs.
            protected List<MessageStatistic> compute() {
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("AblyMessageStatistic") {
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(this._observer);
                }

                Cursor _cursor = database.query(_statement);
                List _result;
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("receive_time");
                    int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("server_time");
                    int _cursorIndexOfNotificationTime = _cursor.getColumnIndexOrThrow("notification_time");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("push_type");
                    int _cursorIndexOfParsed = _cursor.getColumnIndexOrThrow("message_parsed");
                    int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("caught_error");
                    int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
                    int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw_message");
                    int _cursorIndexOfPushIsValid = _cursor.getColumnIndexOrThrow("push_is_valid");
                    int _cursorIndexOfPushWasBroadcast = _cursor.getColumnIndexOrThrow("push_was_broadcast");
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        MessageStatistic _item = new MessageStatistic();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                        _item.setNotificationTime(_cursor.getLong(_cursorIndexOfNotificationTime));
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setParsed(_cursor.getInt(_cursorIndexOfParsed) != 0);
                        _item.setError(_cursor.getInt(_cursorIndexOfError) != 0);
                        _item.setErrorMessage(_cursor.getString(_cursorIndexOfErrorMessage));
                        _item.setRaw(_cursor.getString(_cursorIndexOfRaw));
                        _item.setPushIsValid(_cursor.getInt(_cursorIndexOfPushIsValid) != 0);
                        _item.setPushWasBroadcast(_cursor.getInt(_cursorIndexOfPushWasBroadcast) != 0);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            protected void finalize() {
                _statement.release();
            }
        }).getLiveData();
    }
}
