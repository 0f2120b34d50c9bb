package cache;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Response cache that SwordSystem may carry (null: none). Sword asks it for a stored body before
 * going to the network, and hands it every body it read and parsed successfully.
 */
public interface CacheManager {

    /**
     * Looks up the body stored for request and answers through listener: the body text, null when
     * nothing is stored, or failed when the cache could not be read.
     */
    void getResponse(Request request, CacheResponseListener listener);

    /**
     * Stores body, the text read from response, as the answer to request.
     */
    void cacheNetResponse(Request request, Response response, String body);
}
