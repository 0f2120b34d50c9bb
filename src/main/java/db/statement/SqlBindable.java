/*
 * Contract for objects that supply SQL text, an argument count, and bind their arguments to a
 * program.
 */
package db.statement;

import android.arch.persistence.db.SupportSQLiteProgram;

public interface SqlBindable
{
    void bindTo(SupportSQLiteProgram base);

    String getSql();

    int getArgCount();

}
