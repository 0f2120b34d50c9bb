/*
 * Stores cached URL entries in the urlCacheObject table through Room, using an insertion adapter,
 * a deletion adapter keyed on id and one shared statement that clears the table. Each write runs
 * in its own transaction, so a failure rolls it back. Lookup by id runs at once and returns null
 * when nothing matches. Lookup by URL and time binds its arguments immediately but defers the
 * query into an RxJava Single, which runs it on each subscription and signals an error when no
 * unexpired row is found.
 */
package app.database;

import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanravia.medal.database.entity.UrlCacheObjectEntity;

import java.util.concurrent.Callable;

import android.arch.persistence.db.SupportSQLiteStatement;
import io.reactivex.Single;

public class UrlCacheDaoImpl implements UrlCacheDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<UrlCacheObjectEntity> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<UrlCacheObjectEntity> deleteAdapter;

    private final SharedSQLiteStatement clearAllStatement;


    public UrlCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means an entry that collides with an existing row on the primary or a
        // unique key overwrites that row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<UrlCacheObjectEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `urlCacheObject`(`id`,`version`,`url`,`body`,`expireAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UrlCacheObjectEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // version is bound as an integer with no null branch.
                stmt.bindLong(2, value.getVersion());
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBody());
                }
                // A null expireAt is stored as SQL NULL, which differs from 0: the URL lookup
                // treats 0 as never expiring but skips NULL rows, since NULL is neither >= the
                // time nor = 0.
                if (value.getExpireAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getExpireAt());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UrlCacheObjectEntity>(database) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and since `id = NULL` is never true, nothing is deleted.
                return "DELETE FROM `urlCacheObject` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UrlCacheObjectEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM urlCacheObject";
                return _query;
            }
        };
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * insert back.
     */
    @Override
    public void insert(final UrlCacheObjectEntity urlCacheObjectEntity) {
        database.beginTransaction();
        try {
            insertAdapter.insert(urlCacheObjectEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    @Override
    public void clearCache(UrlCacheObjectEntity object) {
        database.beginTransaction();
        try {
            deleteAdapter.handle(object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The shared statement is released in finally after endTransaction, so it returns for reuse
     * even when the delete throws.
     */
    @Override
    public void clearCache() {
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearAllStatement.release(_stmt);
        }
    }

    /**
     * The key is matched with LIKE, so % and _ in it act as wildcards, and under SQLite defaults
     * ASCII letters compare without regard to case. With time 1000, a row with expireAt 999 is
     * skipped, while rows with 1000 or 0 match.
     */
    @Override
    public Single<UrlCacheObjectEntity> getUrlCacheObject(String key, long time) {
        // An expireAt of 0 marks an entry that never expires
        final String _sql = "SELECT * FROM urlCacheObject where url LIKE  ? and (expireAt >= ? or expireAt = 0" +
                ")";
        // Binding happens now, on the caller's thread; only the query itself is deferred.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        // fromCallable runs call() on each subscription, on the subscriber's scheduler, and reuses
        // the same bound query every time, so repeated subscriptions see the current rows for the
        // original key and time.
        return Single.fromCallable(new Callable<UrlCacheObjectEntity>() {
            @Override
            public UrlCacheObjectEntity call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
                    final UrlCacheObjectEntity _result;
                    // Only the first matching row is read; the query has no ORDER BY, so which row
                    // that is is not fixed.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result = new UrlCacheObjectEntity(_tmpId);
                        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                        _result.setBody(_cursor.getString(_cursorIndexOfBody));
                        final Long _tmpExpireAt;
                        // The isNull check keeps a stored NULL as a null Long, whereas getLong
                        // would turn it into 0 and make the entry look as if it never expires.
                        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
                            _tmpExpireAt = null;
                        } else {
                            _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
                        }
                        _result.setExpireAt(_tmpExpireAt);
                    } else {
                        _result = null;
                    }
                    // Throwing makes the Single fail with EmptyResultSetException, since a Single
                    // cannot emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only at finalization, because every subscription re-runs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs at once on the caller's thread and returns null when nothing matches, unlike the Single
     * lookup. The id is compared with LIKE, so % and _ in it act as wildcards. The cursor and the
     * pooled query are released in finally.
     */
    @Override
    public UrlCacheObjectEntity getUrlCacheObjectbyId(String id) {
        final String _sql = "SELECT * FROM urlCacheObject where id LIKE  ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expireAt");
            final UrlCacheObjectEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result = new UrlCacheObjectEntity(_tmpId);
                _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _result.setBody(_cursor.getString(_cursorIndexOfBody));
                final Long _tmpExpireAt;
                if (_cursor.isNull(_cursorIndexOfExpireAt)) {
                    _tmpExpireAt = null;
                } else {
                    _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
                }
                _result.setExpireAt(_tmpExpireAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
