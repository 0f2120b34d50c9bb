/*
 * Implements MessageDao for the notification_message table on top of a RoomDatabase, mapping each
 * row to a LocalizedMessage. Writes go through statements that are compiled once in the
 * constructor and then reused. Each write runs inside its own transaction, which commits only if
 * no exception is thrown. Reads take a pooled RoomSQLiteQuery, resolve column positions by name
 * and build entities from the cursor. Both the cursor and the query are released in finally
 * blocks, so every path hands them back.
 */
package app.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanravia.medal.database.entity.LocalizedMessage;

import java.util.ArrayList;
import java.util.List;

import android.arch.persistence.db.SupportSQLiteStatement;

public class NotificationMessageDaoImpl implements MessageDao {
    private final RoomDatabase __db;
    /**
     * Compiled insert statement that is shared by every call to insert and bound once per entity.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLocalizedMessage;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalizedMessage = new EntityInsertionAdapter<LocalizedMessage>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a rowIndex of 0 into NULL, so rowIndex 0 stores NULL while rowIndex
                // 7 stores 7; with OR IGNORE, a row that breaks a constraint is skipped quietly
                // instead of raising an error.
                return "INSERT OR IGNORE INTO `notification_message`(`rowIndex`,`id`,`langKey`,`title`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalizedMessage value) {
                // Parameter positions 1 to 5 follow the column order in the INSERT text; changing
                // one means changing the other.
                stmt.bindLong(1, value.getRowIndex());
                // Each nullable String is bound with bindNull when it is null, because bindString
                // expects a non-null value.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getLangKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLangKey());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
            }
        };
        // SharedSQLiteStatement keeps one compiled DELETE, so repeated deleteAll calls reuse it
        // through acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification_message";
            }
        };
    }

    @Override
    public void insert(final LocalizedMessage localizedMessage) {
        // Without setTransactionSuccessful, endTransaction rolls the insert back, so an exception
        // from the adapter leaves the table unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocalizedMessage.insert(localizedMessage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it returns to the shared slot even when the delete fails.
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

    @Override
    public LocalizedMessage getMessage(String id, String langKey) {
        // Only the first matching row is used. A null id or langKey is bound as NULL, and since
        // "id=NULL" never matches in SQL, the method then returns null.
        final String _sql = "SELECT * FROM notification_message where id=? and langKey=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (langKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, langKey);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws if the table lacks a column.
            final int _cursorIndexOfRowIndex = _cursor.getColumnIndexOrThrow("rowIndex");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLangKey = _cursor.getColumnIndexOrThrow("langKey");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            final LocalizedMessage _result;
            // moveToFirst returns false on an empty result, which yields null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLangKey;
                _tmpLangKey = _cursor.getString(_cursorIndexOfLangKey);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                // The constructor takes only the four text columns, so rowIndex has to be set
                // afterwards through its setter.
                _result = new LocalizedMessage(_tmpId,_tmpLangKey,_tmpTitle,_tmpMessage);
                _result.setRowIndex(_cursor.getInt(_cursorIndexOfRowIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to RoomSQLiteQuery's pool, on
            // both the success path and the error path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocalizedMessage> getAllMessage() {
        final String _sql = "SELECT * FROM notification_message";
        // The argument count is 0 because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfRowIndex = _cursor.getColumnIndexOrThrow("rowIndex");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLangKey = _cursor.getColumnIndexOrThrow("langKey");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final List<LocalizedMessage> _result = new ArrayList<LocalizedMessage>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while(_cursor.moveToNext()) {
                final LocalizedMessage _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLangKey;
                _tmpLangKey = _cursor.getString(_cursorIndexOfLangKey);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item = new LocalizedMessage(_tmpId,_tmpLangKey,_tmpTitle,_tmpMessage);
                _item.setRowIndex(_cursor.getInt(_cursorIndexOfRowIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
