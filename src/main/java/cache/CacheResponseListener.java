package cache;

/**
 * Answer of CacheManager.getResponse for one request: onResponse with the cached body text
 * (null when nothing is cached), or failed when the cache could not be read.
 */
public interface CacheResponseListener {
    void onResponse(String response);

    void failed(Exception e);
}
