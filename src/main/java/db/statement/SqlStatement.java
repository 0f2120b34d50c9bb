/*
 * Adds execution to a bindable SQLite program: run, update or delete count, insert row id,
 * single-value queries.
 */
package db.statement;

import android.arch.persistence.db.SupportSQLiteProgram;

public interface SqlStatement extends SupportSQLiteProgram
{

    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
