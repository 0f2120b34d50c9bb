/*
 * CoffinImageLoader for local images only: a Uri is set directly on the view, a resource id is
 * resolved to a drawable, and a String URL is only logged, leaving the view unchanged.
 */
package com.lanravia.coffin.model.configuration.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

public class FileImageLoader implements CoffinImageLoader {

    @Override
    public void load(Uri uri, ImageView imageView) {
        // An http or https Uri is logged but is still passed to setImageURI.
        if (uri.getScheme() != null && uri.getScheme().startsWith("http")) log();
        imageView.setImageURI(uri);
    }

    @Override
    public void load(String url, ImageView imageView) {
        log();
    }

    private void log() {
        Log.d("Coffin", "cannot load remote images");
    }

    @Override
    public void load(int res, ImageView imageView) {
        final Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), res);
        imageView.setImageDrawable(drawable);
    }
}
