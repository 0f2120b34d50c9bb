package com.lanravia.universe.operation;

import android.os.Parcel;
import android.os.Parcelable;

import app.sword.listener.Callback;
import app.target.PageElement;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The OperationHolder that create() hands out. A callback is live code and cannot be written to a
 * Parcel, so the holder writes a key under which its callback is registered, weakly, in this
 * process; a holder read back in the same process gets the same callback again while that callback
 * lives (the holder it was set on keeps it), one read back after it was collected or after the
 * process was recreated has none (get() returns null and callers fall back to their defaults).
 */
final class OperationHolderImpl extends OperationHolder {

    private static final Map<Integer, WeakReference<Callback<PageElement>>> LIVE = new HashMap<>();
    private static int nextKey = 1;

    private int key;

    OperationHolderImpl() {
    }

    @Override
    public void set(Callback<PageElement> operation) {
        super.set(operation);
        synchronized (LIVE) {
            if (key == 0) key = nextKey++;
            LIVE.put(key, new WeakReference<>(operation));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
    }

    public static final Parcelable.Creator<OperationHolderImpl> CREATOR = new Parcelable.Creator<OperationHolderImpl>() {
        @Override
        public OperationHolderImpl createFromParcel(Parcel in) {
            OperationHolderImpl holder = new OperationHolderImpl();
            int key = in.readInt();
            WeakReference<Callback<PageElement>> ref;
            synchronized (LIVE) {
                ref = LIVE.get(key);
            }
            Callback<PageElement> operation = (ref != null) ? ref.get() : null;
            if (operation != null) {
                holder.key = key;
                holder.set(operation);
            }
            return holder;
        }

        @Override
        public OperationHolderImpl[] newArray(int size) {
            return new OperationHolderImpl[size];
        }
    };
}
