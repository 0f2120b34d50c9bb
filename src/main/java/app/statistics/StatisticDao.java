/*
 * Stores MessageStatistic records, deletes ones older than a cutoff, and observes ones since a
 * cutoff.
 */
package app.statistics;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface StatisticDao {

    void save(MessageStatistic statistic);

    void clean(long time);

    LiveData<List<MessageStatistic>> all(long time);

    LiveData<List<MessageStatistic>> all(long time, String type);

}
