package com.lanravia.universe.image.basic;

import android.content.ContentResolver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.color2.ColorValue;

/**
 * Loads the bundled drawable or raw resource named by the spec's "res://" url into an ImageView.
 */

public class ImageHandler {

    private final ImageSpec spec;
    private RequestBuilder<Drawable> requestBuilder;

    public ImageHandler(RequestBuilder<Drawable> requestBuilder, ImageSpec spec) {
        this.requestBuilder = requestBuilder;
        this.spec = spec;
    }

    public void handle(ImageView imageView){
        String s = spec.url().replace("res://","");
        int id = imageView.getContext().getResources().getIdentifier(s, "drawable", imageView.getContext().getPackageName());
        // getIdentifier returns 0 when the package has no drawable of that name, which sends the
        // lookup to the raw resource type.
        if (id == 0) {
            final Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" +
                    imageView.getContext().getPackageName() +
                    "/" +
                    imageView.getContext().getResources().getIdentifier(s, "raw", imageView.getContext().getPackageName()));
            requestBuilder
                    .load(imageUri)
                    .into(imageView);
        } else {
            RequestOptions options;
            ColorValue color = spec.color();
            options = new RequestOptions();
            Integer transform = spec.transform();
            // A non-zero transform crops the image to a circle
            if (transform != null && transform != 0) {
                // The spec's color becomes the placeholder shown while the image loads; with no
                // color, the options stay unchanged.
                options = color == null ? options : options.placeholder(new ColorBackground(color.color()));
                options = options.circleCrop();
            } else {
                options = color == null ? options : options.placeholder(new ColorDrawable(color.color()));
            }
            // DiskCacheStrategy.ALL has Glide keep both the source data and the transformed result
            // on disk.
            RequestOptions finalOptions = options.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.load(id).apply(finalOptions).into(imageView);
        }

    }

}
