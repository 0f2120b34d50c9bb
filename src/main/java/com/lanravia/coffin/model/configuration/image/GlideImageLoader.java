/*
 * CoffinImageLoader that hands every Uri, URL string or resource id to Glide, tied to the
 * ImageView's lifecycle, which loads it asynchronously into that view.
 */
package com.lanravia.coffin.model.configuration.image;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements CoffinImageLoader {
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
