/*
 * Declares storage of AblyConnectionEntity rows: insert one, clear all, and read all at once or as
 * LiveData.
 */
package app.database;

import android.arch.lifecycle.LiveData;

import com.lanravia.medal.database.entity.AblyConnectionEntity;

import java.util.List;

public interface AblyConnectionDao {

    void insert(AblyConnectionEntity ablyConnectionEntity);

    void deleteAll();

    List<AblyConnectionEntity> get();

    LiveData<List<AblyConnectionEntity>> getLiveData();
}
