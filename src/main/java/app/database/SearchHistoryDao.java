/*
 * Declares QueryHistory storage operations: insert, delete by query text, delete one or all, and
 * list all.
 */
package app.database;

import com.lanravia.medal.database.entity.QueryHistory;

import java.util.List;

public interface SearchHistoryDao {

    void insert(QueryHistory queryHistory);

    void deleteByqueryText(String query);

    void deleteAll();

    void delete(QueryHistory queryHistory);

    List<QueryHistory> getAll();
}
