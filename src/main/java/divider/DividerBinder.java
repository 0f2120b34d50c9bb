/*
 * Binds a Divider to a view holding a required v_divider child and colours that child's background
 * from the divider.
 */
package divider;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import com.lanravia.universe.commons.R;
import app.factory2.ViewUtils;
import toolbar.Constructable;

public abstract class DividerBinder implements Binder2<Divider>, Constructable {


    public static DividerBinder create(View view) {
        return builder()
                .view(view)
                .vDivider(ViewUtils.findRequired(view, R.id.v_divider))
                .build();
    }

    public static Builder builder() {
        return new DividerBinderImpl.Builder();
    }

    public abstract View vDivider();

    private Drawable background;

    /**
     * Must run before bind. It saves the child's initial background, which bind passes to
     * BackgroundApplier with the divider colour; without it the saved value stays null.
     */
    @Override
    public void construct() {
        background = vDivider().getBackground();
    }

    @Override
    public void bind(Divider divider) {
        // When ViewUtils.gone returns true for this view and divider, bind stops before touching
        // the background.
        if (ViewUtils.gone(view(), divider)) {
            return;
        }
        BackgroundApplier.setBackground(vDivider(), divider.color(), background);
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, DividerBinder> {

        public abstract Builder vDivider(View view);
    }
}
