package app.loader.media;

import modelloader.ButtonViewHolder;
import modelloader.ChannelValue;
import modelloader.CoffinStyle;
import modelloader.ProfileFlagsImpl;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ProfileFlagsImpl<URL, InputStream> {
    private final ProfileFlagsImpl<ButtonViewHolder, InputStream> urlLoader;

    public static class Factory implements CoffinStyle<URL, InputStream> {
        @Override
        public ProfileFlagsImpl<URL, InputStream> build(ChannelValue multiFactory) {
            // The wrapped loader comes from the factory for ButtonViewHolder models with
            // InputStream data.
            return new UrlLoader(multiFactory.build(ButtonViewHolder.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public UrlLoader(ProfileFlagsImpl<ButtonViewHolder, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        return this.urlLoader.buildLoadData(new ButtonViewHolder(url), width, height, options);
    }

    @Override
    public boolean handles(URL url) {
        // Accepts every URL. Whether a load can actually be built is decided by the wrapped
        // loader's buildLoadData.
        return true;
    }
}
