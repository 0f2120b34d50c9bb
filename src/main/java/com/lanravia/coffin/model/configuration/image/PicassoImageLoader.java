package com.lanravia.coffin.model.configuration.image;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The loader a configuration picks with IMAGE_LOADER_PICASSO. Picasso is not on this build's
 * class path, so the requests go through Glide, the image library the app carries; like
 * Picasso's into(), each request is tied to the view and replaces the view's earlier request.
 */
public class PicassoImageLoader implements CoffinImageLoader {

    @Override
    public void load(Uri uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    @Override
    public void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public void load(int res, ImageView imageView) {
        Glide.with(imageView).load(res).into(imageView);
    }
}
