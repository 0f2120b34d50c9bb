/*
 * Glide listener that sets the target ImageView's layer type according to the load result. The
 * target must be a ViewTarget over an ImageView, or the casts throw ClassCastException.
 */
package svgimage;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class SvgLayerListener implements RequestListener<PictureDrawable> {
    /**
     * On failure the layer type is reset to none.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide go on with its usual failure handling.
        return false;
    }

    // the loaded picture is drawn on a software layer
    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets Glide still put the drawable into the view itself.
        return false;
    }
}
