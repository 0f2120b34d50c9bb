/*
 * Wraps an item with a bind counter; isFirstBind holds only after exactly one markBound call.
 */
package com.lanravia.medal.universe.matchdetail.stats;

class DataHolder<T> {
    private int bindCount;

    public final T data;

    DataHolder(T data) {
        this.data = data;
        this.bindCount = 0;
    }

    void markBound() {
        this.bindCount++;
    }

    boolean isFirstBind() {
        return this.bindCount == 1;
    }
}
