/*
 * Holds two page links, the current one and the next, under Gson keys "s" and "n" with long
 * alternates. ListBinder reads the next link to choose between clearing and appending. Equality
 * accepts any ListSettings.Pagination, with two nulls counting as equal.
 */
package com.lanravia.universe.list;

import com.google.gson.annotations.SerializedName;

abstract class Pagination extends ListSettings.Pagination {

    private final String selfKey;
    private final String nextKey;

    Pagination(String self, String next) {
        selfKey = self;
        nextKey = next;
    }

    @Override
    @SerializedName(value = "s", alternate = {"self"})
    public String self() {
        return selfKey;
    }

    @Override
    @SerializedName(value = "n", alternate = {"next"})
    public String next() {
        return nextKey;
    }

    @Override
    public String toString() {
        return "Pagination{self=" + selfKey + ", next=" + nextKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ListSettings.Pagination) {
            ListSettings.Pagination that = (ListSettings.Pagination) o;
            return (selfKey == null ? that.self() == null : selfKey.equals(that.self()))
                    && (nextKey == null ? that.next() == null : nextKey.equals(that.next()));
        }
        return false;
    }

    /**
     * A null link counts as 0. For example, with both links null: 1 times 1000003 is 1000003, and
     * 1000003 times 1000003 wraps to -721379959, which is the result.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (selfKey == null) ? 0 : selfKey.hashCode();
        h *= 1000003;
        h ^= (nextKey == null) ? 0 : nextKey.hashCode();
        return h;
    }

}
