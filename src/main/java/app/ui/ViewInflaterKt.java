package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflaterKt {
    // Inflates the given layout resource into the container.
    public static final View inflate(int layoutRes, LayoutInflater inflater, ViewGroup container, boolean attach) {
        // When attach is true, the returned view is the container, not the inflated layout.
        return inflater.inflate(layoutRes, container, attach);
    }
}
