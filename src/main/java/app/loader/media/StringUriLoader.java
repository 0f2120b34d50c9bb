/*
 * Adapts android Uri models to Glide's GlideUrl loader, so web Uris are fetched as InputStreams by
 * whichever loader the registry provides for GlideUrl. Factory asks the MultiModelLoaderFactory
 * for that delegate. buildLoadData turns the Uri into its string form and passes width, height and
 * options through unchanged.
 */
package app.loader.media;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StringUriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * contains compares exact strings, so a scheme matches only when getScheme returns it spelled
     * exactly as listed here.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http", "https"})));
    private final ModelLoader<GlideUrl, InputStream> stringLoader;

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public StringUriLoader(ModelLoader<GlideUrl, InputStream> stringLoader) {
        this.stringLoader = stringLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        return this.stringLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
