/*
 * Loads an SVG from a raw resource into an ImageView using Glide. The constructor stores the spec
 * and a PictureDrawable request builder with an SvgLayerListener attached. handle adds a
 * cross-fade, may add a color placeholder, and builds an android.resource URI that points to the
 * raw resource by id.
 */
package svgimage;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.color2.ColorValue;
import drawable.glide.DrawableTransitionBuilder;
import com.bumptech.glide.request.RequestOptions;

public class SvgImageLoader {

    private RequestBuilder<PictureDrawable> requestBuilder;
    private ImageSpec imageData;

    public SvgImageLoader(RequestBuilder<PictureDrawable> requestBuilder, ImageSpec imageData) {
        // listener returns a new builder, which is the one kept, so every load through this loader
        // reports to SvgLayerListener.
        this.requestBuilder = requestBuilder.listener(new SvgLayerListener());
        this.imageData = imageData;
    }


    public void handle(ImageView targetView) {

        // The stored builder is replaced here, so each call to handle adds the transition to it
        // again.
        requestBuilder = requestBuilder.transition(DrawableTransitionBuilder.withCrossFade(ImageViewBinder.crossFadeFactory));
        RequestOptions requestOptions = new RequestOptions();

        // a color placeholder is only set when the width is not wrap_content
        if (targetView.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The placeholder is also skipped when the spec has no color.
            ColorValue colorValue = imageData.color();
            if (colorValue != null) {
                requestOptions = requestOptions
                        .placeholder(new ColorDrawable(colorValue.color()));
            }
        }

        //"res://" urls name a resource in the raw folder.
        String resourceName = imageData.url().replace("res://", "");
        //just android resource's uri convention.
        Uri uri = Uri.parse("android.resource://" +
                targetView.getContext().getPackageName() + "/" +
                targetView.getContext().
                        getResources().getIdentifier(resourceName, "raw", targetView.getContext().getPackageName()));
        requestBuilder
                .load(uri)
                .apply(requestOptions)
                .into(targetView);
    }
}
