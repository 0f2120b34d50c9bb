/*
 * A ViewCreator that returns, on every call, the one view given to its constructor and ignores the
 * wrapper, so the same instance is reused each time.
 */
package com.lanravia.nargeel.toolbar;

import android.view.View;
import android.view.ViewGroup;

public class FixedViewCreator implements ViewCreator {
    private View view;

    public FixedViewCreator(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    @Override
    public View createView(ViewGroup wrapper) {
        return view;
    }
}
