/*
 * Stores and reads PushPayload objects in the SubscribeChannelModel table of a Room database.
 * Writes go through a prepared insert-or-replace adapter and a shared delete statement, and each
 * write runs inside its own transaction on the held database. The four observable reads bind their
 * arguments once. Each then returns a LiveData whose compute step re-runs the query every time the
 * invalidation tracker reports a change to that table. Every read maps a cursor row back to a
 * PushPayload in the same way, turning the stored channels text into a map. getAll does this once
 * on the calling thread and returns a plain list.
 */
package app.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import app.push3.PushPayload;
import com.lanravia.medal.database.MapConverter;
import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubscribeChannelDaoImpl implements SubscribeChannelDao {
    /**
     * Database that every statement, transaction and invalidation observer in this class runs
     * against; the two write statements built in the constructor are tied to it too.
     */
    private final RoomDatabase __db;

    /**
     * Insert-or-replace statement for PushPayload rows; insert passes each object to it, and it
     * calls bind to fill the five placeholders before running the SQL.
     */
    private final EntityInsertionAdapter<PushPayload> __insertionAdapterOfPushPayload;

    /**
     * Reusable DELETE statement for the whole table; each acquire must be paired with a release so
     * the same statement can be handed out on the next deleteAll.
     */
    private final SharedSQLiteStatement __deletionAdapterOfPushPayload;

    public SubscribeChannelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPushPayload = new EntityInsertionAdapter<PushPayload>(__db) {
            @Override
            public void bind(SupportSQLiteStatement sqlStatement, PushPayload value) {
                // Placeholder positions 1 to 5 follow the column list in createQuery, so
                // reordering one without the other writes values into the wrong columns. Null
                // strings go through bindNull so the column stores SQL NULL.
                if (value.getItemId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, value.getItemId());
                }
                if (value.getActionType() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, value.getActionType());
                }
                final String _tmp;
                // MapConverter flattens the channels map into one string so it fits a single
                // column; the read paths reverse this with MapConverter.fromString, and a null
                // result is stored as NULL.
                _tmp = MapConverter.fromArrayList(value.getChannels());
                if (_tmp == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, _tmp);
                }
                if (value.getType() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, value.getType());
                }
                // Position has no null branch and is written with bindLong, but every read path
                // takes it back with getInt, so only values within the int range round-trip
                // unchanged.
                sqlStatement.bindLong(5, value.getPosition());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a primary key or
                // unique column replaces it instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `SubscribeChannelModel`(`ItemId`,`actionType`,`channels`,`type`,`position`) VALUES (?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfPushPayload = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed whatever its type or action type.
                return "DELETE FROM SubscribeChannelModel";
            }
        };
    }

    @Override
    public void insert(PushPayload channelsList) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back instead of leaving the transaction open.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPushPayload.insert(channelsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the transaction and handed back only after endTransaction,
        // inside finally, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfPushPayload.acquire();
        __db.beginTransaction();
        try {
            // The count of removed rows that executeUpdateDelete returns is dropped; on an empty
            // table nothing is deleted and no error occurs.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapterOfPushPayload.release(_stmt);
        }
    }

    @Override
    public LiveData<PushPayload> getByIdAndActionType(String id, String type) {
        // The first argument is compared with itemId and the second with the type column, and
        // LIMIT 1 keeps only the first matching row, so any further matches are ignored.
        final String _sql = "SELECT * FROM SubscribeChannelModel where itemId=? and type=? LIMIT 1";
        // Both arguments are bound once here, and the LiveData below reuses this query on every
        // recompute, so the filter cannot change for the life of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, type);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate; callers observe the object from getLiveData
        // rather than calling compute.
        return new android.arch.lifecycle.ComputableLiveData<PushPayload>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected PushPayload compute() {
                // Recompute the value whenever the table changes.
                if (_observer == null) {
                    // The observer is created only on the first compute. The tracker holds it
                    // weakly, so the _observer field is what keeps it alive while this LiveData is
                    // reachable.
                    _observer = new InvalidationTracker.Observer("SubscribeChannelModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are located by name on each run; getColumnIndexOrThrow throws
                    // IllegalArgumentException if any of the five is absent from the result.
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
                    final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
                    final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    final PushPayload _result;
                    // When no row matches, moveToFirst is false and the LiveData value becomes
                    // null, so observers must handle a null PushPayload.
                    if (_cursor.moveToFirst()) {
                        final String _tmpItemId;
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        final String _tmpActionType;
                        _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        final Map<String, String> _tmpChannels;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChannels);
                        _tmpChannels = MapConverter.fromString(_tmp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // The constructor takes the action type before the item id and has no
                        // position argument, so position is set afterwards from the cursor.
                        _result = new PushPayload(_tmpActionType, _tmpItemId, _tmpChannels, _tmpType);
                        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is freed even if a lookup or
                    // conversion throws; the query itself stays bound for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is released only when this ComputableLiveData is finalized,
                // because compute may need it again at any point before then.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<PushPayload>> get(String type) {
        // Only type is matched. For example, rows typed news, news and sports give a two-element
        // list for get("news"). A type with no rows gives an empty list. A null argument binds
        // NULL, which type=? never equals, so that list is empty too.
        final String _sql = "SELECT * FROM SubscribeChannelModel where  type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return new android.arch.lifecycle.ComputableLiveData<List<PushPayload>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PushPayload> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("SubscribeChannelModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to SubscribeChannelModel, including rows of other types,
                            // reruns this whole query.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
                    final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
                    final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    // The list is sized from the row count so adding rows needs no regrowth; with
                    // no ORDER BY, rows arrive in whatever order SQLite returns them.
                    final List<PushPayload> _result = new ArrayList<PushPayload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PushPayload _item;
                        final String _tmpItemId;
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        final String _tmpActionType;
                        _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        final Map<String, String> _tmpChannels;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChannels);
                        _tmpChannels = MapConverter.fromString(_tmp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // Each row becomes a new PushPayload, so every recompute publishes a fresh
                        // list of new objects rather than updating earlier ones.
                        _item = new PushPayload(_tmpActionType, _tmpItemId, _tmpChannels, _tmpType);
                        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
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
    public LiveData<List<PushPayload>> getBySubsTypeAndSubsActionType(String type, String actionType) {
        // A row must match both filters; a null for either argument binds NULL, which the equality
        // test never matches, so the result is an empty list.
        final String _sql = "SELECT * FROM SubscribeChannelModel where  type=? and actionType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        if (actionType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, actionType);
        }
        return new android.arch.lifecycle.ComputableLiveData<List<PushPayload>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PushPayload> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("SubscribeChannelModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Each call of this method registers its own observer and keeps its own bound
                    // query, so two LiveData objects for the same arguments recompute
                    // independently.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
                    final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
                    final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    final List<PushPayload> _result = new ArrayList<PushPayload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PushPayload _item;
                        final String _tmpItemId;
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        final String _tmpActionType;
                        _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        final Map<String, String> _tmpChannels;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChannels);
                        // A row whose channels column holds NULL passes null into
                        // MapConverter.fromString.
                        _tmpChannels = MapConverter.fromString(_tmp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item = new PushPayload(_tmpActionType, _tmpItemId, _tmpChannels, _tmpType);
                        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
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
    public LiveData<List<PushPayload>> get() {
        final String _sql = "SELECT * FROM SubscribeChannelModel";
        // No parameters, so the query is acquired with zero arguments and nothing is bound before
        // the LiveData is built.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new android.arch.lifecycle.ComputableLiveData<java.util.List<PushPayload>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PushPayload> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("SubscribeChannelModel") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate marks this LiveData stale, so compute runs again while it
                            // has active observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
                    final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
                    final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    // Every row of the table ends up in the list; an empty table yields an empty
                    // list, never null.
                    final List<PushPayload> _result = new ArrayList<PushPayload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PushPayload _item;
                        final String _tmpItemId;
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        final String _tmpActionType;
                        _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        final Map<String, String> _tmpChannels;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChannels);
                        _tmpChannels = MapConverter.fromString(_tmp);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item = new PushPayload(_tmpActionType, _tmpItemId, _tmpChannels, _tmpType);
                        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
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
    public List<PushPayload> getAll() {
        // Same SQL as get(), but it runs once on the calling thread with no observer, so the
        // returned list is a snapshot that later writes do not change.
        final String _sql = "SELECT * FROM SubscribeChannelModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("ItemId");
            final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
            final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final List<PushPayload> _result = new ArrayList<PushPayload>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PushPayload _item;
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final Map<String, String> _tmpChannels;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfChannels);
                _tmpChannels = MapConverter.fromString(_tmp);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item = new PushPayload(_tmpActionType, _tmpItemId, _tmpChannels, _tmpType);
                _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData reads, the query is released as soon as the cursor closes, since
            // nothing runs it again.
            _statement.release();
        }
    }
}
