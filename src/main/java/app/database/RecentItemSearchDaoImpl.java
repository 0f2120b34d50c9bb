/*
 * Stores query history entries in the recent_item_search table through Room, with every delete
 * matching on queryText. An insert replaces a clashing row, and deleting by entity or by text
 * removes the rows whose queryText equals that text. Each write runs in its own transaction, so a
 * failure rolls it back. getAll reads every row back into QueryHistory objects, in no set order.
 */
package app.database;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanravia.medal.database.entity.QueryHistory;

import java.util.ArrayList;
import java.util.List;

import android.arch.persistence.db.SupportSQLiteStatement;

public class RecentItemSearchDaoImpl implements SearchHistoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<QueryHistory> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<QueryHistory> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByQueryTextStatement;

    public RecentItemSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QueryHistory>(database) {
            @Override
            public String createQuery() {
                // Bind indexes follow this column list: 1 is queryText, 2 type and 3 date. OR
                // REPLACE means a row that clashes on a unique column is replaced rather than
                // failing.
                return "INSERT OR REPLACE INTO `recent_item_search`(`queryText`,`type`,`date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                if (value.getQueryText() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQueryText());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
            }
        };

        // The deletion matches on queryText alone, so the type and date of the passed entity play
        // no part, and every row with that text is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<QueryHistory>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `recent_item_search` WHERE `queryText` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueryHistory value) {
                // A null queryText binds NULL, and "= NULL" is never true in SQL, so such a delete
                // removes nothing.
                if (value.getQueryText() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQueryText());
                }
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM recent_item_search";
                return query;
            }
        };
        // Matches the same rows as the deletion adapter, but takes a plain string instead of an
        // entity.
        this.deleteByQueryTextStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM recent_item_search where queryText = ?";
                return query;
            }
        };
    }

    @Override
    public void insert(QueryHistory queryHistory) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(queryHistory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(QueryHistory queryHistory) {
        this.database.beginTransaction();
        try {
            // handle binds the entity into the delete statement and runs it.
            this.deletionAdapter.handle(queryHistory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after it ends,
        // so it returns to its pool even on failure.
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
    public void deleteByqueryText(String queryText) {
        final SupportSQLiteStatement stmt = this.deleteByQueryTextStatement.acquire();
        this.database.beginTransaction();
        try {
            // The same null rule as the deletion adapter applies: a null text deletes no rows.
            if (queryText == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, queryText);
            }
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByQueryTextStatement.release(stmt);
        }
    }

    @Override
    public List<QueryHistory> getAll() {
        // The query has no bind arguments and no ORDER BY, so rows come back in SQLite's own
        // order, and an empty table gives an empty list.
        String _sql = "SELECT * FROM recent_item_search ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(statement);
        try {
            final int _cursorIndexOfQueryText = _cursor.getColumnIndexOrThrow("queryText");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<QueryHistory> _result = new ArrayList<QueryHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpQueryText;
                _tmpQueryText = _cursor.getString(_cursorIndexOfQueryText);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final QueryHistory _item;
                // All three columns go straight into the constructor in the same order, so a row
                // with queryText "shoes" and type "item" becomes QueryHistory("shoes", "item", its
                // date).
                _item = new QueryHistory(_tmpQueryText, _tmpType, _tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are released on every exit, including when a
            // column lookup throws.
            _cursor.close();
            statement.release();
        }
    }
}
