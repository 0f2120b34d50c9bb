/*
 * Receives one search outcome or failure, each paired with the query that produced it.
 */
package api;

public interface SearchListener<T> {

    void onResponse(String query, T value);

    void onFailure(String query, Exception e);
}
