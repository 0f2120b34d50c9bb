/*
 * Inflates one fixed layout id through the given InflationParam, so the parent and attach choice
 * comes from the caller; the factory is named "view".
 */
package app.inflate;

import android.view.View;

public class LayoutViewFactory extends ViewFactory<InflationParam> {

    private int layoutId;

    public LayoutViewFactory(final int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View create(final InflationParam inflationParam) {
        return inflationParam.inflate(layoutId());
    }

    public int layoutId() {
        return layoutId;
    }
}
