package app.database;

import com.lanravia.medal.database.entity.UrlCacheObjectEntity;

import rx.Deferred;

public interface UrlCacheDao {

    void insert(UrlCacheObjectEntity urlCacheObjectEntity);

    void clearCache(UrlCacheObjectEntity object);

    void clearCache();

    UrlCacheObjectEntity getUrlCacheObjectbyId(String id);

    /**
     * Fails with EmptyResultSetException instead of yielding null when nothing matches.
     */
    Deferred<UrlCacheObjectEntity> getUrlCacheObject(String url, long time);

}
