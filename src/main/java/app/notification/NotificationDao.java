/*
 * Storage contract for Notification records: saving one, cleaning by a time value, and queries
 * grouped by error and parse state, each taking a long limit and returning LiveData of a list,
 * with an overload that also takes a type string.
 */
package app.notification;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface NotificationDao {


    void clean(long time);

    void save(Notification notification);

    LiveData<List<Notification>> allWithoutError(long limit, String type);

    LiveData<List<Notification>> allWithoutError(long limit);

    LiveData<List<Notification>> allWithError(long limit);

    LiveData<List<Notification>> allWithError(long limit, String type);


    LiveData<List<Notification>> allWithoutErrorButNotParsed(long limit, String type);

    LiveData<List<Notification>> allWithoutErrorButNotParsed(long limit);


    LiveData<List<Notification>> all(long limit, String type);

    LiveData<List<Notification>> all(long limit);
}
