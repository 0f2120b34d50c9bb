/*
 * Binder creator for controller-hosted layouts: create(Param) inflates the layout through the
 * param's InflationParam and passes the controller and new view to the subclass's create.
 */
package inflation;

import android.view.View;

import app.binder.Binder2;
import app.binder.creator.NamedBinderCreator;
import app.inflate.InflationParam;

import com.bluelinelabs.conductor.Controller;

public abstract class LayoutCreator extends NamedBinderCreator<LayoutCreator.Param> {

    private int layoutResId;

    protected LayoutCreator(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public Binder2 create(Param param) {
        // Inflation reads layoutId() rather than the field, so a subclass overriding layoutId
        // changes which layout is inflated.
        return create(param.controller(), param.inflationParam().inflate(layoutId()));
    }

    public int layoutId() {
        return layoutResId;
    }

    protected abstract Binder2 create(Controller controller, View view);

    public static abstract class Param {

        /**
         * Returns a ParamValue, which rejects a null controller or inflationParam.
         */
        public static Param create(Controller controller, InflationParam inflationParam) {
            return new ParamValue(controller, inflationParam);
        }

        public abstract Controller controller();

        public abstract InflationParam inflationParam();
    }


}
