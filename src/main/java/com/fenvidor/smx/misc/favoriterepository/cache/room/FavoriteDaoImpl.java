/*
 * Implements FavoriteDao on a Room database, storing favorite items as rows of the FavoriteEntity
 * table with id, type, creatorIdentifier and status columns. Writes go through an insertion
 * adapter, through five reusable statements compiled once per DAO, or through statements compiled
 * per call when the SQL depends on a list size. Every write method wraps its work in a transaction
 * that it begins and ends on the shared database. Reads build SQL with one placeholder per list
 * element, bind arguments in placeholder order, and turn each cursor row back into a FavoriteItem,
 * with the stored integer status mapped through the shared FavoriteStatusConverter. Reads that
 * return a Flowable re-run their query when RxRoom reports that FavoriteEntity changed, while the
 * other reads run once on the calling thread.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import app.channels2.FavoriteStatus;
import app.favorite.data.FavoriteItem;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance holds the compiled-statement holders for a single RoomDatabase, so all its methods
 * share that database's connection and transaction state.
 */
public class FavoriteDaoImpl implements FavoriteDao {
    private final RoomDatabase database;
    /**
     * Binds a FavoriteItem to the four-column insert, so the id, type, creatorIdentifier and
     * status values land in the same order as the column list in its query.
     */
    private final EntityInsertionAdapter<FavoriteItem> insertAdapter;
    /**
     * Shared by every write and read, so the integer stored for a status on insert is the same
     * integer that later filters and cursor reads use to map it back.
     */
    private final FavoriteStatusConverter converter = new FavoriteStatusConverter();
    /**
     * Each SharedSQLiteStatement below compiles its SQL once and hands the same statement back on
     * acquire while it is not in use; callers must pair every acquire with a release, done here in
     * finally blocks.
     */
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement updateCreatorStatement;
    private final SharedSQLiteStatement deleteOthersStatement;

    /**
     * Only builds the statement holders; no SQL is compiled or run until a method first acquires
     * one.
     */
    public FavoriteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<FavoriteItem>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that collides with an existing one on the table's
                // key or a unique constraint overwrites it instead of making the insert fail.
                return "INSERT OR REPLACE INTO `FavoriteEntity`(`id`,`type`,`creatorIdentifier`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItem entity) {
                // Each nullable string is bound explicitly as NULL, because a statement reused
                // from the adapter may still hold values from a previous bind.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }

                if (entity.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getType());
                }

                if (entity.getCreatorIdentifier() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCreatorIdentifier());
                }

                // Status is always bound as a long from the converter, with no null branch, so the
                // converter's result decides what is stored when an item carries no status.
                stmt.bindLong(4, converter.favoriteStatusToInt(entity.getStatus()));
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is status, id, creatorIdentifier; updateFavoriteStatus(String,
                // ...) binds in that same order, not in its parameter order.
                return "UPDATE FavoriteEntity set status=? where id=? and creatorIdentifier=?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // All three columns must match for a row to be deleted; binding NULL to any of
                // them matches nothing, since a comparison with NULL is never true in SQL.
                return "DELETE FROM FavoriteEntity where id=? and type=? and creatorIdentifier=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavoriteEntity";
            }
        };
        this.updateCreatorStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The new value is placeholder 1 and the old value placeholder 2, which is the
                // reverse of the parameter order of updateCreator.
                return "UPDATE FavoriteEntity set creatorIdentifier=? where creatorIdentifier=?";
            }
        };
        this.deleteOthersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whose creator differs from the bound one; rows whose
                // creatorIdentifier is NULL are kept, because != against NULL is not true.
                return "DELETE FROM FavoriteEntity where creatorIdentifier!=?";
            }
        };
    }

    /**
     * The adapter acquires, binds and executes its statement; the surrounding transaction makes
     * the write commit only if it finishes without throwing.
     */
    @Override
    public void insert(FavoriteItem value) {
        database.beginTransaction();
        try {
            insertAdapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates the actual work to FavoriteDaoHelper with this DAO, inside one transaction, so the
     * whole list commits together or, on an exception, rolls back together.
     */
    @Override
    public void insert(List<FavoriteItem> value) {
        database.beginTransaction();
        try {
            FavoriteDao.FavoriteDaoHelper.insert(this, value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the helper's batch update inside one transaction so that every change it makes through
     * this DAO commits or rolls back as a unit.
     */
    @Override
    public void updateFavoriteStatus(List<FavoriteItem> list, FavoriteStatus status, final String creatorIdentifier) {
        database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only when the helper returns normally; an
            // exception skips it and endTransaction in finally then rolls back.
            FavoriteDao.FavoriteDaoHelper.updateFavoriteStatus(this, list, status, creatorIdentifier);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same pattern as the other helper-backed methods: one outer transaction around
     * FavoriteDaoHelper.updateItemCreator, committed only if it returns without throwing.
     */
    @Override
    public void updateItemCreator(String oldCreatorIdentifier, String newCreatorIdentifier) {
        database.beginTransaction();
        try {
            FavoriteDao.FavoriteDaoHelper.updateItemCreator(this, oldCreatorIdentifier, newCreatorIdentifier);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the status of rows matching both id and creatorIdentifier; if no row matches, the
     * update changes nothing and no error is raised.
     */
    @Override
    public void updateFavoriteStatus(final String favoriteId, FavoriteStatus status, final String creatorIdentifier) {
        // The statement is acquired before the transaction and released after endTransaction, so
        // it is returned to the holder whether the update succeeds or throws.
        SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        database.beginTransaction();
        try {
            // Placeholder 1 is status, matching the SET clause; e.g. updating id "a" for creator
            // "c" binds status, then "a" at 2, then "c" at 3.
            _stmt.bindLong(1, converter.favoriteStatusToInt(status));
            if (favoriteId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, favoriteId);
            }
            if (creatorIdentifier == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, creatorIdentifier);
            }
            // executeUpdateDelete returns the affected row count, which is discarded here, so
            // callers cannot tell whether any row was changed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction so the shared statement is not handed to another
            // caller while this transaction is still open.
            updateStatusStatement.release(_stmt);
        }
    }

    /**
     * Deletes at most the rows matching all three values; a null argument is bound as NULL and
     * therefore matches no row.
     */
    @Override
    public void delete(final String id, final String type, final String creatorIdentifier) {
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, id);
            }
            if (type == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, type);
            }
            if (creatorIdentifier == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, creatorIdentifier);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Clears the whole table regardless of creator or status, inside a transaction like the other
     * writes.
     */
    @Override
    public void deleteAll() {
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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
     * Reassigns every row owned by previousCreator to newCreator; a null previousCreator matches
     * no row, while a null newCreator would write NULL into the matched rows.
     */
    @Override
    public void updateCreator(String previousCreator, String newCreator) {
        SupportSQLiteStatement _stmt = updateCreatorStatement.acquire();
        database.beginTransaction();
        try {
            // newCreator goes to placeholder 1 because the query's SET clause comes before its
            // WHERE clause.
            if (newCreator == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, newCreator);
            }
            if (previousCreator == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, previousCreator);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCreatorStatement.release(_stmt);
        }
    }

    /**
     * Deletes all rows belonging to other creators, keeping only those whose creatorIdentifier
     * equals identifier.
     */
    @Override
    public void keepThisIdentifierAndDeleteAnother(String identifier) {
        SupportSQLiteStatement _stmt = deleteOthersStatement.acquire();
        database.beginTransaction();
        try {
            // Binding NULL here makes creatorIdentifier != NULL never true, so a null identifier
            // deletes no rows at all.
            if (identifier == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, identifier);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOthersStatement.release(_stmt);
        }
    }

    /**
     * Builds an IN list sized to the status array; e.g. two statuses give "... status in (?,?)
     * LIMIT 1" with four arguments: id at 1, creator at 2, statuses at 3 and 4.
     */
    @Override
    public Flowable<FavoriteItem> findByFavoriteStatus(String id, FavoriteStatus[] status, String creatorIdentifier) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM FavoriteEntity where id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and creatorIdentifier=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and  status in (");
        // The status array is dereferenced here, so a null array throws NullPointerException
        // before any SQL is built.
        final int _inputSize = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the placeholder total, two fixed ones plus one per status,
        // or binding past it would fail.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (id == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        // Statuses start at index 3 because id and creatorIdentifier already occupy 1 and 2 in the
        // WHERE clause.
        _argIndex = 3;
        for (FavoriteStatus _item2 : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item2));
            _argIndex++;
        }
        // RxRoom re-invokes the callable each time FavoriteEntity is invalidated by a write, so
        // subscribers get a fresh lookup after inserts, updates and deletes.
        return RxRoom.createFlowable(this.database, new String[]{"FavoriteEntity"}, new Callable<FavoriteItem>() {
            @Override
            public FavoriteItem call() throws Exception {
                // The same bound query object is reused on every re-run, so it must stay acquired
                // for as long as the Flowable can emit.
                final Cursor _cursor = database.query(query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final FavoriteItem _result;
                    // LIMIT 1 means at most one row; when moveToFirst fails because nothing
                    // matches, the callable returns null instead of an item.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpCreatorIdentifier;
                        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                        final FavoriteStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        // The stored integer is mapped back through the same converter used when
                        // binding, keeping status values symmetric with writes.
                        _tmpStatus = converter.intToFavoriteStatus(_tmp);
                        _result = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query cannot be released after each run because later re-runs need it, so
            // it is returned to the pool only when this callable is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Synchronous version of findByFavoriteStatus with the same SQL and binding order, run once on
     * the calling thread and returning null when no row matches.
     */
    @Override
    public FavoriteItem findByIdAndFavoriteStatus(String id,FavoriteStatus[] status,String creatorIdentifier){
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM FavoriteEntity where id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and creatorIdentifier=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and status in (");
        final int _inputSize = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") LIMIT 1");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (id == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        _argIndex = 3;
        for (FavoriteStatus _item2 : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item2));
            _argIndex++;
        }
        // Here the query runs immediately, so the cursor and the pooled query can both be released
        // in finally right after the single read.
        final Cursor _cursor = this.database.query(query);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final FavoriteItem _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpCreatorIdentifier;
                _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                final FavoriteStatus _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = converter.intToFavoriteStatus(_tmp);
                _result = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed because the cursor was produced from this query;
            // any further use of the query would work on a pooled object other callers may reuse.
            query.release();
        }
    }

    /**
     * Lists all rows of one type and creator whose status is in the given set, re-emitted whenever
     * FavoriteEntity changes.
     */
    @Override
    public Flowable<List<FavoriteItem>> listBySubscribeType(String type,
                                                                         FavoriteStatus[] status,
                                                                         String creatorIdentifier) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Here the IN list sits between the two fixed placeholders, so the creator's index moves
        // with the status count.
        _stringBuilder.append("SELECT * FROM FavoriteEntity where  type=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and status in (");
        final int _inputSize = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and creatorIdentifier=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (type == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // Statuses fill indexes 2 through 1 + n; with three statuses they take 2, 3 and 4.
        for (FavoriteStatus _item : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item));
            _argIndex++;
        }
        // The creator placeholder follows the statuses: with three statuses it is 2 + 3 = 5, which
        // is also the last index within the argument count of 5.
        _argIndex = 2 + _inputSize;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        return RxRoom.createFlowable(this.database, new String[]{"FavoriteEntity"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = database.query(query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    // The list is presized from the cursor's row count; an empty result yields an
                    // empty list, never null.
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteItem _item2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpCreatorIdentifier;
                        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                        final FavoriteStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converter.intToFavoriteStatus(_tmp);
                        _item2 = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Same as the single-type overload but matches any type in the list, so both the type and
     * status IN lists vary in size.
     */
    @Override
    public Flowable<List<FavoriteItem>> listBySubscribeType(List<String> types,
                                                                         FavoriteStatus[] status,
                                                                         String creatorIdentifier) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM FavoriteEntity where  type in (");

        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and status in (");
        final int _inputSize_1 = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") and creatorIdentifier=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // e.g. two types and three statuses give "type in (?,?) and status in (?,?,?) and
        // creatorIdentifier=?" with 2 + 3 + 1 = 6 arguments.
        final int _argCount = _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Types take indexes 1 through n in list order; a null element is bound as NULL and so
        // matches no row.
        for (String _item : types) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else {
                query.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Recomputed from the list size rather than trusting the loop counter, so statuses begin
        // at 1 + typeCount; with two types that is index 3.
        _argIndex = 1 + _inputSize;
        for (FavoriteStatus _item_1 : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item_1));
            _argIndex++;
        }
        // The creator always takes the last index: 1 + 2 + 3 = 6 in the two-type, three-status
        // example.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        return RxRoom.createFlowable(this.database, new String[]{"FavoriteEntity"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = database.query(query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteItem _item2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpCreatorIdentifier;
                        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                        final FavoriteStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converter.intToFavoriteStatus(_tmp);
                        _item2 = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Lists rows whose id is in ids, whose status is in the given set and whose creator matches,
     * re-queried whenever FavoriteEntity changes.
     */
    @Override
    public Flowable<List<FavoriteItem>> list(List<String> ids, FavoriteStatus[] status, String creatorIdentifier) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM FavoriteEntity where  id in (");

        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and status in (");
        final int _inputSize_1 = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") and creatorIdentifier=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One argument per id, one per status and one for the creator; e.g. four ids and one
        // status need 4 + 1 + 1 = 6.
        final int _argCount = _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else {
                query.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (FavoriteStatus _item_1 : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item_1));
            _argIndex++;
        }
        // With four ids and one status the creator lands at 1 + 4 + 1 = 6, after the id block at 1
        // to 4 and the status at 5.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        return RxRoom.createFlowable(this.database, new String[]{"FavoriteEntity"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = database.query(query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteItem _item2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpCreatorIdentifier;
                        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                        final FavoriteStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converter.intToFavoriteStatus(_tmp);
                        _item2 = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns every row of one creator, regardless of type or status, read once on the calling
     * thread.
     */
    @Override
    public List<FavoriteItem> list(String creatorIdentifier) {
        // Fixed SQL with one placeholder, so no string building is needed and the query is
        // acquired with exactly one argument.
        final String _sql = "SELECT * FROM FavoriteEntity where creatorIdentifier=?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        // A null creatorIdentifier was bound as NULL above, so the query returns no rows and the
        // method returns an empty list.
        final Cursor _cursor = database.query(query);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavoriteItem _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpCreatorIdentifier;
                _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                final FavoriteStatus _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = converter.intToFavoriteStatus(_tmp);
                _item = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Both the cursor and the pooled query are released here because nothing reads the
            // query after this method returns.
            query.release();
        }
    }

    /**
     * Lists a creator's rows filtered only by status, as a Flowable that re-runs on every
     * FavoriteEntity change.
     */
    @Override
    public Flowable<List<FavoriteItem>> list(FavoriteStatus[] status, String creatorIdentifier) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM FavoriteEntity where status in (");
        final int _inputSize = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and creatorIdentifier=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Status placeholders come first, then the creator; e.g. two statuses give arguments 1 and
        // 2 for status and 3 for the creator.
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (FavoriteStatus _item : status) {
            query.bindLong(_argIndex, converter.favoriteStatusToInt(_item));
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (creatorIdentifier == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, creatorIdentifier);
        }
        return RxRoom.createFlowable(this.database, new String[]{"FavoriteEntity"}, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                final Cursor _cursor = database.query(query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCreatorIdentifier = _cursor.getColumnIndexOrThrow("creatorIdentifier");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteItem _item2;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpCreatorIdentifier;
                        _tmpCreatorIdentifier = _cursor.getString(_cursorIndexOfCreatorIdentifier);
                        final FavoriteStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converter.intToFavoriteStatus(_tmp);
                        _item2 = new FavoriteItem(_tmpId, _tmpType, _tmpCreatorIdentifier, _tmpStatus);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes the listed ids for one creator; the SQL length depends on the list size, so the
     * statement is compiled per call instead of taken from a shared holder.
     */
    @Override
    public void delete(final List<String> ids, String creatorIdentifier) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM FavoriteEntity where id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") and creatorIdentifier=");
        stringBuilder.append("?");
        String _sql = stringBuilder.toString();
        // Binding happens on this freshly compiled statement before the transaction starts; only
        // its execution runs inside the transaction.
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The creator takes the index right after the ids; e.g. three ids put it at 4.
        _argIndex = 1 + _inputSize;
        if (creatorIdentifier == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, creatorIdentifier);
        }
        // A null element in ids or a null creatorIdentifier matches nothing, so those values
        // delete no rows.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as the two-argument delete but also requires the type to match, adding one fixed
     * placeholder between the ids and the creator.
     */
    @Override
    public void delete(final List<String> ids, String type, String creatorIdentifier) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM FavoriteEntity where id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")  and type=");
        stringBuilder.append("?");
        stringBuilder.append(" and creatorIdentifier=");
        stringBuilder.append("?");
        String _sql = stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Type follows the ids at 1 + n and the creator at 2 + n; with three ids they are 4 and 5.
        _argIndex = 1 + _inputSize;
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        _argIndex = 2 + _inputSize;
        if (creatorIdentifier == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, creatorIdentifier);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes a creator's rows whose status is in the given set but whose id is absent from ids,
     * leaving only the listed ids among rows of those statuses.
     */
    @Override
    public void deleteItemThatNotExist(List<String> ids, FavoriteStatus[] status, String creatorIdentifier) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // NOT IN inverts the id filter; in SQLite an empty ids list gives "not in ()", which is
        // true for every row, so all of the creator's rows with the given statuses are deleted.
        stringBuilder.append("DELETE FROM FavoriteEntity where id not in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") and status in (");
        final int _inputSize_1 = status.length;
        StringUtil.appendPlaceholders(stringBuilder, _inputSize_1);
        stringBuilder.append(") and creatorIdentifier=");
        stringBuilder.append("?");
        String _sql = stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // A NULL among the ids makes "id not in (...)" never true in SQL, so a null element stops
        // this statement from deleting anything.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        // Statuses start right after the id block; e.g. two ids and two statuses bind statuses at
        // 3 and 4 and the creator at 5.
        for (FavoriteStatus _item_1 : status) {
            _stmt.bindLong(_argIndex, converter.favoriteStatusToInt(_item_1));
            _argIndex++;
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (creatorIdentifier == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, creatorIdentifier);
        }
        // As with the other list-driven deletes, only execution is transactional, and the affected
        // row count is ignored.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
