/*
 * A Glide resource base that holds one non-null Drawable. The get method hands out a new copy from
 * the drawable's constant state when one exists, and initialize readies a bitmap or the first GIF
 * frame for drawing.
 */
package drawable.glide;

import com.bumptech.glide.util.Preconditions;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableWrapper<T extends Drawable> implements Initializable, Resource<T> {
    protected final T drawable;

    public DrawableWrapper(T drawable) {
        // Throws on null, so drawable is never null afterwards.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With no constant state the same instance is returned, so every caller shares it.
        if (constantState == null) {
            return drawable;
        } else {
            // The cast is unchecked, because newDrawable is declared to return a plain Drawable.
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Drawable types other than these two are left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
