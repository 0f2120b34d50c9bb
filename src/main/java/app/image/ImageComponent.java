/*
 * Binds an ImageModel to a view that holds one required and one optional ImageView. create looks
 * up iv_image1 with findRequired and iv_image2 with find, wrapping each found view in its own
 * ImageViewBinder before passing both to the builder. bind stops early if ViewUtils.gone returns
 * true. Otherwise it binds both images and attaches a click listener built from the model's
 * target.
 */
package app.image;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.universe.image.ImageResources;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class ImageComponent implements Binder2<ImageModel> {

    public abstract ImageViewBinder image1();

    public abstract ImageViewBinder image2();

    public static ImageComponent create(View view) {
        ImageViewBinder image1Binder = null;
        ImageViewBinder image2Binder = null;
        ImageView iv_image1 = (ImageView) ViewUtils.findRequired(view, ImageResources.Ids.iv_image1);
        image1Binder = ImageViewBinder.builder().view(iv_image1).ivImage(iv_image1).build();
        ImageView iv_image2 = (ImageView) ViewUtils.find(view, ImageResources.Ids.iv_image2);
        // A layout without iv_image2 leaves image2Binder null, so the component is still built
        // with only image1.
        if (iv_image2 != null) {
            image2Binder = ImageViewBinder.builder().view(iv_image2).ivImage(iv_image2).build();
        }
        return
                builder().view(view)
                        .image1(image1Binder)
                        .image2(image2Binder)
                        .build();
    }

    public static ImageComponent.Builder builder() {
        return new Image2BinderImpl.Image2BinderBuilder();
    }

    @Override
    public void bind(ImageModel model) {
        // When this returns true, neither image is bound and no click listener is set.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        image1().bind(model.image1());
        // Unlike image1, whose binder create always builds, image2's binder can be null, so it
        // goes through ViewUtils.bind instead of a direct call.
        ViewUtils.bind(image2(), model.image2());
        ViewUtils.setOnClickListener(view(), model.target());
    }

    abstract public static class Builder extends Binder2.BinderBuilder<ImageComponent.Builder, ImageComponent> {
        abstract public ImageComponent.Builder image1(ImageViewBinder image1);

        abstract public ImageComponent.Builder image2(ImageViewBinder image2);
    }
}
