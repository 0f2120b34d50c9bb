package db.statement;

/**
 * Extends SqlBase, so any SqlStatement can also be passed to SqlBindable.bindTo.
 */
public interface SqlStatement extends SqlBase
{

    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
