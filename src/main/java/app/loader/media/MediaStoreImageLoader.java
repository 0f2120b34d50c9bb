package app.loader.media;

import modelloader.ChannelValue;
import modelloader.CoffinStyle;
import modelloader.ProfileFlagsImpl;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.InputStream;

import key.ObjectKey;
import mediastore.MediaStoreFetchers;
import mediastore.MediaStoreUris;

public class MediaStoreImageLoader implements ProfileFlagsImpl<Uri, InputStream> {
    private final Context appContext;

    public MediaStoreImageLoader(Context context) {
        // Holds the application context so no short-lived context is kept alive by the loader.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Only the requested size is checked here; options are ignored. Sizes that are not
        // thumbnail sizes return null.
        if (MediaStoreUris.isThumbnailSize(width, height)) {
            // Keyed by the uri alone, so equal uris share a cache key.
            return new LoadData<>(new ObjectKey(uri), MediaStoreFetchers.buildImageFetcher(this.appContext, uri));
        }
        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUris.isMediaStoreImageUri(uri);
    }

    public static class Factory implements CoffinStyle<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ProfileFlagsImpl<Uri, InputStream> build(ChannelValue multiFactory) {
            return new MediaStoreImageLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
