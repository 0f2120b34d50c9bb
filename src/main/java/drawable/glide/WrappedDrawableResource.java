package drawable.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Resource over a Drawable that this loader did not create (DrawableDecoder hands the source
 * through as is), so recycling it releases nothing.
 */
final class WrappedDrawableResource extends DrawableWrapper<Drawable> {

    private WrappedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * A null drawable gives no resource.
     */
    static Resource<Drawable> newInstance(Drawable drawable) {
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * Estimated as 4 bytes a pixel of the intrinsic size, and at least 1 for drawables without one.
     */
    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // The drawable belongs to whoever supplied it; nothing is released here.
    }
}
