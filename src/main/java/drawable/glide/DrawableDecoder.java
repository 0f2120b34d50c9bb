/*
 * A Glide decoder that accepts any Drawable source and wraps it as a resource, ignoring the
 * requested width, height and options.
 */
package drawable.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes {@link Drawable}s.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

  @Override
  public boolean handles(Drawable source, Options options) {
    // Claims every source, whatever the options.
    return true;
  }

  @Override
  public Resource<Drawable> decode(Drawable source, int width, int height,
      Options options) {
    return WrappedDrawableResource.newInstance(source);
  }
}
