/*
 * Kinds of remote operation: two queries and two mutations.
 */
package app.favorite.model;

public enum OperationType {
    BASE_QUERY,
    DELTA_QUERY,
    CREATE_MUTATION,
    DELETE_MUTATION
}
