package drawable.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import android.support.v7.content.res.AppCompatResources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.ContextThemeWrapper;

/**
 * 优先通过 AppCompat 加载 Drawable，失败时回退到 Resources 实现。
 */
public final class CompatDrawableResolver {
    /**
     * Cleared after the first NoClassDefFoundError. It is volatile so that other threads stop
     * trying AppCompat once it is set.
     */
    private static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context sourceContext, Context packageContext, int resId) {
        return loadDrawable(sourceContext, packageContext, resId, null);
    }

    /**
     * The source and package contexts are the same here, so an IllegalStateException is always
     * rethrown.
     */
    public static Drawable getDrawable(Context sourceContext, int resId, Resources.Theme theme) {
        return loadDrawable(sourceContext, sourceContext, resId, theme);
    }

    private static Drawable loadDrawable(Context sourceContext, Context packageContext, int resId, Resources.Theme theme) {
        try {
            // AppCompat is tried first, then Resources. A resource AppCompat cannot find still
            // gets one retry through Resources.
            if (CompatDrawableResolver.appCompatEnabled) {
                return loadAppCompatDrawable(packageContext, resId, theme);
            }
        } catch (final NoClassDefFoundError e) {
            /*
             * The support library was missing; fallback to the
             * platform's implementation once, and don't try again
             * for subsequent calls.
             */
            CompatDrawableResolver.appCompatEnabled = false;
        } catch (final IllegalStateException e) {
            // Resources of another package fall back to ContextCompat;
            // for the same package the failure is rethrown
            if (!sourceContext.getPackageName().equals(packageContext.getPackageName())) {
                return ContextCompat.getDrawable(packageContext, resId);
            }
            throw e;
        } catch (final Resources.NotFoundException e) {
            // Fallthrough to the resources implementation
        }

        // Without an explicit theme, the package context's own theme is used, so theme attributes
        // still resolve.
        return loadResourcesDrawable(packageContext, resId, theme == null ? packageContext.getTheme() : theme);
    }
    /**
     * Loads a drawable through AppCompat. If the theme is non-{@code null},
     * the context is wrapped with that theme first.
     *
     * @param context the package resources to use for loading
     * @param resId   the identifier of the resource to load
     * @param theme   the theme used to inflate the resource
     * @return the Drawable
     */
    private static Drawable loadAppCompatDrawable(final Context context, final int resId, final Resources.Theme theme) {
        // Wrapping makes AppCompat resolve attributes against the given theme instead of the
        // context's own theme.
        final Context wrappedContext = theme != null ? new ContextThemeWrapper(context, theme) : context;
        return AppCompatResources.getDrawable(wrappedContext, resId);
    }
    private static Drawable loadResourcesDrawable(final Context context, final int resId, final Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }
}
