/*
 * Configures Glide for the app: creating the module needs the Universe context to be available
 * already, and applyOptions replaces Glide's memory cache with a fixed-size LRU cache.
 */
package com.lanravia.universe.image.module;

import android.content.Context;
import android.util.Base64;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import app.atom.Universe;

public class ImageGlideModule extends com.bumptech.glide.module.AppGlideModule {

    private static final String externalFlag = Base64.encodeToString("IS_ON_EXTERNAL".getBytes(),
            Base64.NO_WRAP | Base64.NO_PADDING);

    /**
     * The context is read when the instance is created, so Universe must hold a context before
     * Glide builds this module, or construction fails with a RuntimeException.
     */
    private Context universeContext = Universe.get().context();

    public ImageGlideModule() {
        if (universeContext == null)
            throw new RuntimeException("Universe context must be set prior to "
                    + "glide's initialization");
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 75 × 1024 × 1024 = 78,643,200 bytes.
        int cacheSize = 75 * 1024 * 1024;
        builder.setMemoryCache(new LruResourceCache(cacheSize));
    }
}
