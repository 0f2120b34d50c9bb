/*
 * Implements the Ably connection-status store by hand on a Room database, over the
 * ably_connection_status table. Writes go through statements that Room prepares and reuses, and
 * each write runs in its own transaction. Reads map each cursor row to an AblyConnectionEntity:
 * state and time go into the constructor, and the id is set afterwards. getLiveData runs the same
 * mapping again whenever Room's invalidation tracker reports a change to the table.
 */
package app.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanravia.medal.database.entity.AblyConnectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import android.arch.persistence.db.SupportSQLiteStatement;

public class AblyConnectionDaoImpl implements AblyConnectionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AblyConnectionEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public AblyConnectionDaoImpl(RoomDatabase database) {
        this.database = database;
        // The column order in the query matches the bind indexes below: 1 is the id, 2 the state
        // and 3 the date time.
        this.insertionAdapter = new EntityInsertionAdapter<AblyConnectionEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity not yet given an id is inserted
                // without one (id 0 becomes NULL, id 7 stays 7). OR REPLACE overwrites a row that
                // clashes on a unique column instead of failing.
                return "INSERT OR REPLACE INTO `ably_connection_status`(`connection_id`,`connection_state`,`connection_date_time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AblyConnectionEntity value) {
                stmt.bindLong(1, value.getAblyConnectionId());
                // Null strings go through bindNull, so bindString only ever receives non-null
                // values here.
                if (value.getConnectionState() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getConnectionState());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
            }
        };
        // Room's shared statement is compiled once and handed out through acquire and release, so
        // deleteAll calls reuse it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM ably_connection_status";
                return query;
            }
        };
    }

    @Override
    public void insert(AblyConnectionEntity ablyConnection) {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(ablyConnection);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public List<AblyConnectionEntity> get() {
        final String _sql = "SELECT * FROM ably_connection_status";
        // The query has no bind arguments, hence 0. It has no ORDER BY, so the list comes back in
        // whatever order SQLite returns.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);

        final Cursor _cursor = this.database.query(statement);
        try {
            // Each column index is looked up by name once per query, and getColumnIndexOrThrow
            // fails at once if a column is absent.
            final int _cursorIndexOfAblyConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfConnectionState = _cursor.getColumnIndexOrThrow("connection_state");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("connection_date_time");
            // The list is sized by the row count, and an empty table gives an empty list, never
            // null.
            final List<AblyConnectionEntity> _result = new ArrayList<AblyConnectionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpConnectionState;
                _tmpConnectionState = _cursor.getString(_cursorIndexOfConnectionState);
                final String _tmpConnectionTime;
                _tmpConnectionTime = _cursor.getString(_cursorIndexOfDateTime);

                final AblyConnectionEntity _item;
                _item = new AblyConnectionEntity(_tmpConnectionState, _tmpConnectionTime);
                // The id is not a constructor argument, so it is set after construction, read with
                // getInt.
                _item.setAblyConnectionId(_cursor.getInt(_cursorIndexOfAblyConnectionId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are released on every exit path.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<AblyConnectionEntity>> getLiveData() {
        final String _sql = "SELECT * FROM ably_connection_status";
        // This statement is acquired once and reused by every recompute, so compute does not
        // release it; only finalize does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);

        return new ComputableLiveData<List<AblyConnectionEntity>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<AblyConnectionEntity> compute() {
                // Registered lazily so that table changes trigger a recompute.
                if (_observer == null) {
                    // The invalidation tracker holds the observer only weakly, so this field keeps
                    // it reachable for as long as this LiveData source lives.
                    _observer = new InvalidationTracker.Observer("ably_connection_status") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale, so compute runs again and posts the new list.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(statement);
                try {
                    final int _cursorIndexOfAblyConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
                    final int _cursorIndexOfConnectionState = _cursor.getColumnIndexOrThrow("connection_state");
                    final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("connection_date_time");
                    final List<AblyConnectionEntity> _result = new ArrayList<AblyConnectionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpConnectionState;
                        _tmpConnectionState = _cursor.getString(_cursorIndexOfConnectionState);
                        final String _tmpConnectionTime;
                        _tmpConnectionTime = _cursor.getString(_cursorIndexOfDateTime);

                        final AblyConnectionEntity _item;
                        _item = new AblyConnectionEntity(_tmpConnectionState, _tmpConnectionTime);
                        _item.setAblyConnectionId(_cursor.getInt(_cursorIndexOfAblyConnectionId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays open for the next
                    // recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        }.getLiveData();
    }
}
