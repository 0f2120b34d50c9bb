package com.lanravia.coffin.model.configuration.image;

import android.net.Uri;
import android.widget.ImageView;

/**
 * How the payment flow screens load images (operator logos and the like) into views, from a Uri,
 * a URL or a drawable resource. GlideImageLoader and FileImageLoader implement it; the
 * configuration names the class to use.
 */
public interface CoffinImageLoader {

    void load(Uri uri, ImageView imageView);

    void load(String url, ImageView imageView);

    void load(int res, ImageView imageView);
}
