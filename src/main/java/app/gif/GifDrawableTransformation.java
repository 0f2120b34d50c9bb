package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

import static com.bumptech.glide.util.Preconditions.checkNotNull;

/**
 * Applies a Bitmap transformation to every frame. Equality, hash and disk cache key depend only on
 * that frame transformation.
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {
  private final Transformation<Bitmap> frameTransformation;

  /**
   * Creates a new {@link Transformation} using the given {@link Transformation} to transform
   * the {@link Bitmap} representing each frame of the animated image (but not the full image
   * itself).
   *
   * @param frameTransformation The {@link Transformation} to apply for each frame.
   */
  public GifDrawableTransformation(Transformation<Bitmap> frameTransformation) {
    this.frameTransformation = checkNotNull(frameTransformation);
  }

  /**
   * Sets the {@link Transformation} to apply to each frame and applies the transformation to the
   * first frame of the drawable.
   * {@inheritDoc}
   */
  @Override
  public Resource<GifDrawable> transform(
      Context context,
      Resource<GifDrawable> resource,
      int outWidth,
      int outHeight) {
    GifDrawable gifDrawable = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap firstFrame = gifDrawable.getFirstFrame();

    Resource<Bitmap> firstFrameResource = new BitmapResource(firstFrame, bitmapPool);
    Resource<Bitmap> transformedResource =
        frameTransformation.transform(context, firstFrameResource, outWidth, outHeight);
    // Recycle the untransformed first frame only if the transformation produced a new resource.
    // When the same resource comes back, recycling it would free the bitmap stored below.
    if (!firstFrameResource.equals(transformedResource)) {
      firstFrameResource.recycle();
    }

    Bitmap transformedFrame = transformedResource.get();

    gifDrawable.setFrameTransformation(frameTransformation, transformedFrame);
    // The drawable is changed in place, so the same resource is returned.
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return frameTransformation.equals(other.frameTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return frameTransformation.hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    frameTransformation.updateDiskCacheKey(messageDigest);
  }
}
