package app.element3;

import android.os.Parcelable;

/**
 * Pairs a ViewProvider with a Parcelable holder. create() always returns a ParcelableStartViewHolder with
 * the provider already set.
 */
public abstract class StartViewHolder implements Parcelable {

    private ViewProvider provider;

    public static StartViewHolder create(ViewProvider provider) {
        StartViewHolder h = new ParcelableStartViewHolder();
        h.set(provider);
        return h;
    }


    public ViewProvider get() {
        return provider;
    }

    public void set(ViewProvider page) {
        this.provider = page;
    }
}
