/*
 * Lets Glide read small thumbnails of MediaStore image Uris as an InputStream. Factory builds a
 * loader from its stored Context on each build call. handles() decides which Uris reach the
 * loader, and buildLoadData then accepts only thumbnail-sized requests, passing those Uris to
 * ThumbFetcher's image fetcher.
 */
package app.loader.media;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.InputStream;

import key.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Holds the application context instead of the caller's, so the loader does not keep a
     * reference to an Activity or other short-lived context.
     */
    private final Context appContext;

    public MediaStoreImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Larger requests reach the null return, which Glide treats as this loader not serving the
        // request, leaving the Uri to other loaders registered for it.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.appContext, uri));
        }
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
