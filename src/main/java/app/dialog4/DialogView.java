/*
 * Binds a Dialog2 to its view. On top of the shared dialog binding, it shows image2 and sets the
 * container's top padding based on whether a cover is present. create builds the image binder from
 * the view's iv_logo2 layout and passes the view and that binder to the builder.
 */
package app.dialog4;

import android.view.View;
import android.widget.RelativeLayout;

import app.image.ImageComponent;
import app.factory2.ViewUtils;

import com.lanravia.medal.misc.MiscResourceIds;
import com.lanravia.universe.dialog.dialog.DialogBinder;

public abstract class DialogView extends DialogBinder<Dialog2> {
    public DialogView() {
    }

    public static DialogView.Builder builder() {
        return new DialogUserBinder.Builder();
    }

    public static DialogView create(View view) {
        ImageComponent image2Binder = ImageComponent.create((RelativeLayout) ViewUtils.findRequired(view, MiscResourceIds.ViewIds.iv_logo2));
        return DialogBinder.create(builder(), view).view(view).image2Binder(image2Binder).build();
    }

    @Override
    public void bind(Dialog2 model) {
        super.bind(model);
        // Skipped when ViewUtils.gone returns true for this view and model.
        if (!ViewUtils.gone(this.view(), model)) {
            this.image2Binder().bind(model.image2());
            // With a cover the top padding becomes 0. Without one, the container's current padding
            // is reapplied unchanged.
            if (model.cover() != null) {
                this.container().setPadding(this.container().getPaddingLeft(), 0, this.container().getPaddingRight(), this.container().getPaddingBottom());
            } else {
                this.container().setPadding(this.container().getPaddingLeft(), this.container().getPaddingTop(), this.container().getPaddingRight(), this.container().getPaddingBottom());
            }
        }

    }

    public abstract ImageComponent image2Binder();

    public abstract static class Builder extends DialogBinder.DialogBinderBuilder<DialogView.Builder, DialogView> {
        public Builder() {
        }

        public abstract DialogView.Builder image2Binder(ImageComponent image2Binder);
    }
}
