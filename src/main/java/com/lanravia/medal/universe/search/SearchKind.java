/*
 * Lists three kinds of search: favorite, navigate and query.
 */
package com.lanravia.medal.universe.search;

public enum SearchKind {
    FAVORITE,
    NAVIGATE,
    QUERY;
}
