/*
 * Lets Glide read small thumbnails of MediaStore video Uris as an InputStream. It works like the
 * image loader, but buildLoadData also needs the TARGET_FRAME option to equal -1 before it passes
 * the Uri to ThumbFetcher's video fetcher. Otherwise it returns null and other loaders can take
 * the request. Factory creates a loader from its Context on each build call.
 */
package app.loader.media;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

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

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public MediaStoreVideoLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options target) {
        // Both checks must pass. A thumbnail-sized request with TARGET_FRAME set to 1000000
        // returns null, so a request for a specific frame is never answered with the MediaStore
        // thumbnail.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameTargetUnset(target)) {
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.appContext, model));
        }
        return null;
    }

    /**
     * Returns true only when the option holds exactly -1. A null value or any other frame time
     * gives false.
     */
    private boolean isFrameTargetUnset(Options target) {
        Long targetFrame = target.get(VideoDecoder.TARGET_FRAME);
        if (targetFrame != null && targetFrame.longValue() == -1) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
