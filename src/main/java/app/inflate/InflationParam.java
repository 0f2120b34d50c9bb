/*
 * Describes how to inflate a layout: which inflater to use, an optional parent, and whether to
 * attach to that parent. The three factories cover no parent, a parent without attaching, and
 * attaching.
 */
package app.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflationParam {

    public abstract ViewGroup parent();

    public abstract boolean attach();

    public abstract LayoutInflater inflater();

    public static InflationParam noParent(final LayoutInflater inflater) {
        return new InflationParamValue(inflater, null, false);
    }

    public static InflationParam noAttach(final LayoutInflater inflater, final ViewGroup parent) {
        return new InflationParamValue(inflater, parent, false);
    }

    public static InflationParam attached(final LayoutInflater inflater, final ViewGroup parent) {
        return new InflationParamValue(inflater, parent, true);
    }

    public View inflate(final int layoutId) {
        final View view;
        final ViewGroup parent = parent();
        // Both branches inflate without attaching, which lets a non-null parent supply layout
        // params; only with a parent and attach set is the view then added via addView.
        if (parent != null && attach()) {
            view = inflater().inflate(layoutId, parent, false);
            parent.addView(view);
        } else {
            view = inflater().inflate(layoutId, parent, false);
        }
        return view;
    }
}
