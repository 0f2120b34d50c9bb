/*
 * Adapts java.net.URL models to Glide's GlideUrl loader, so URLs are fetched as InputStreams by
 * the loader the registry provides for GlideUrl. Factory requests that delegate from the
 * MultiModelLoaderFactory. buildLoadData wraps each URL in a GlideUrl and passes size and options
 * on unchanged.
 */
package app.loader.media;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        return this.urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(URL url) {
        // Every URL is accepted, and whether it can actually be loaded is left to the GlideUrl
        // delegate.
        return true;
    }
}
