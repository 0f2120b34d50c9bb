/*
 * Declares storage for cached URL entries: insert, delete one or all, look up by id, and look up
 * by URL and time as a Single.
 */
package app.database;

import com.lanravia.medal.database.entity.UrlCacheObjectEntity;

import io.reactivex.Single;

public interface UrlCacheDao {

    void insert(UrlCacheObjectEntity urlCacheObjectEntity);

    void clearCache(UrlCacheObjectEntity object);

    void clearCache();

    UrlCacheObjectEntity getUrlCacheObjectbyId(String id);

    Single<UrlCacheObjectEntity> getUrlCacheObject(String url, long time);

}
