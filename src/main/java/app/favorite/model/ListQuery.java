/*
 * Marker subtype of RemoteRequest for the query classes; adds no members.
 */
package app.favorite.model;

public interface ListQuery<T> extends RemoteRequest<T> {
}
