/*
 * Abstract search request exposing a Gson-named order value and a SearchType; its builder base is
 * self-typed so chained setters keep the subclass type.
 */
package com.lanravia.medal.universe.search;

public abstract class SearchRequest {

    @com.google.gson.annotations.SerializedName("order")
    public abstract double order();

    public abstract SearchType searchType();

    public static abstract class SearchRequestBuilder<B extends SearchRequestBuilder,T>{
        public abstract B order(double order);

        public abstract T build();
    }
}
