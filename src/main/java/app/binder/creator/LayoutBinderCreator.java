package app.binder.creator;

import android.view.View;

import app.binder.Binder2;
import app.inflate.InflationParam;

public class LayoutBinderCreator extends NamedBinderCreator<InflationParam> {

    private int layoutId;

    public LayoutBinderCreator(final int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public Binder2 create(final InflationParam inflationParam) {
        //Inflate view
        final View view = inflationParam.inflate(layoutId());

        //Let lower classes create their specific binder classes
        return create(view);
    }

    /**
     * Each layout creator should implement their own and have their binder
     * @param view to create binder with
     * @return created binder
     */
    protected Binder2 create(final View view) {
        // The default expects the inflated layout's root view to implement Binder2 itself.
        // Otherwise this cast throws ClassCastException.
        return (Binder2) view;
    }

    public int layoutId() {
        return layoutId;
    }
}
