/*
 * Holds a DateChangeListener in a Parcelable so that picker models can carry the date callback;
 * create puts the listener into a DefaultDateChangeHolder, and get and set share one field.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.os.Parcelable;

public abstract class DateChangeHolder implements Parcelable {
    private DateChangeListener listener;

    public static DateChangeHolder create(DateChangeListener listener) {
        DateChangeHolder holder = new DefaultDateChangeHolder();
        holder.set(listener);
        return holder;
    }

    public DateChangeListener get() {
        return listener;
    }

    public void set(DateChangeListener listener) {
        this.listener = listener;
    }


}
