/*
 * Binds a DialogModel to a dialog view and adds an icon image on top of the base dialog binding.
 * create looks up the required iv_image view, wraps it in an ImageViewBinder and builds the holder
 * around the root view. bind runs the base binding first and stops when ViewUtils.gone reports
 * true for the view and model. Otherwise it binds the icon and removes the container's top padding
 * when the model has a cover.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.universe.dialog.R;
import com.lanravia.universe.dialog.dialog.DialogBinder;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.factory2.ViewUtils;

public abstract class DialogLogoHolder extends DialogBinder<DialogModel> {

    public abstract ImageViewBinder icon();

    public static DialogLogoHolder create(View root) {
        ImageView ivImage = (ImageView) ViewUtils.findRequired(root, R.id.iv_image);
        // The same ImageView is passed as both the binder's view and its image view.
        ImageViewBinder icon = ImageViewBinder
                .builder()
                .view(ivImage)
                .ivImage(ivImage)
                .build();
        return create(builder(), root)
                .view(root)
                .icon(icon)
                .build();
    }

    public static DialogLogoHolderBuilder builder() {
        return new DialogLogoBinder.Builder();
    }

    @Override
    public void bind(DialogModel model) {
        super.bind(model);
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        icon().bind(model.icon());
        // A cover zeroes only the container's top padding; the left, right and bottom values are
        // read back and kept.
        if (model.cover() != null) {
            container().setPadding(container().getPaddingLeft(), 0, container()
                    .getPaddingRight(), container().getPaddingBottom());
        } else {
            container().setPadding(container().getPaddingLeft(), container().getPaddingTop(),
                    container().getPaddingRight(), container().getPaddingBottom());
        }
    }

    public static abstract class DialogLogoHolderBuilder extends DialogBinderBuilder<DialogLogoHolderBuilder, DialogLogoHolder> {
        public abstract DialogLogoHolderBuilder icon(ImageViewBinder icon);

    }

}
