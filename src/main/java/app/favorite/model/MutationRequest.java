/*
 * Marker subtype of RemoteRequest for the batch mutations; adds nothing.
 */
package app.favorite.model;

public interface MutationRequest<T> extends RemoteRequest<T> {}
