package db.statement;

public interface SqlBindable
{
    /**
     * Takes any SqlBase, which includes every SqlStatement.
     */
    void bindTo(SqlBase base);

    String getSql();

    int getArgCount();

}
