/*
 * Lets a view holder fill itself from a wrapped item.
 */
package com.lanravia.medal.universe.matchdetail.stats;

public interface Binder2<T> {
    void bind(DataHolder<T> data);
}
