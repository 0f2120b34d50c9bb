/*
 * Declares storage for LocalizedMessage rows: insert, clear, fetch one by message id and language,
 * or list all.
 */
package app.database;

import com.lanravia.medal.database.entity.LocalizedMessage;

import java.util.List;

public interface MessageDao {

    public void insert(LocalizedMessage item);

    public void deleteAll();

    public LocalizedMessage getMessage(String messageId, String lang);

    public List<LocalizedMessage> getAllMessage();

}
