package com.lanravia.medal.misc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.atom.Universe;
import app.factory2.ViewUtils;
import app.target.PageElement;
import app.theme.AndroidUtils;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

/**
 * App-wide UI helpers: loading image URLs into ImageViews with Glide (optional placeholder,
 * circle crop or rounded corners), building GradientDrawable backgrounds, visibility animations
 * and a few small formatting helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---------------------------------------------------------------- images

    public static void setImageBinder(String url, View view, ImageView imageView) {
        load(url, view, imageView, null, 0, null, null, null);
    }

    /** transform: 0 loads the image as is, any other value crops it to a circle. */
    public static void setImageBinder(String url, View view, ImageView imageView, int transform) {
        load(url, view, imageView, null, transform, null, null, null);
    }

    public static void setImageBinder(String url, View view, ImageView imageView, ImageSpec.Placeholder placeholder) {
        load(url, view, imageView, placeholder, 0, null, null, null);
    }

    public static void setImageBinder(String url, View view, ImageView imageView, ImageSpec.Placeholder placeholder, int transform) {
        load(url, view, imageView, placeholder, transform, null, null, null);
    }

    /** circle: true crops the image to a circle. */
    public static void setImageBinder(String url, View view, ImageView imageView, ImageSpec.Placeholder placeholder, boolean circle) {
        load(url, view, imageView, placeholder, circle ? 1 : 0, null, null, null);
    }

    /** A tap on the image opens the target (a null target leaves the image not clickable). */
    public static void setImageBinder(String url, View view, ImageView imageView, ImageSpec.Placeholder placeholder, int transform, PageElement target) {
        load(url, view, imageView, placeholder, transform, null, null, null);
        ViewUtils.setOnClickListener(imageView, target);
    }

    /** Loads the image with the hint the server uses to pick its size ("h" query parameter). */
    public static void setHintImageBinder(String url, View view, ImageView imageView, int hint) {
        load(url, view, imageView, null, 0, null, null, hint);
    }

    /** Loads the image with corners rounded by radius pixels, center-cropped. */
    public static void setImageRounded(String url, View view, ImageView imageView, int radius, ImageSpec.Placeholder placeholder) {
        load(url, view, imageView, placeholder, 0, radius, null, null);
    }

    /** Loads the image as a circle over the theme's accent colour while it loads. */
    public static void setImageBinderWithColorAccentPlaceHolder(String url, View view, ImageView imageView) {
        int accent = AndroidUtils.SystemUtils.ThemeUtils.readColor(imageView.getContext(), R.attr.colorAccent);
        load(url, view, imageView, null, 1, null, new ColorDrawable(accent), null);
    }

    /** Shows the bundled drawable named name (e.g. "ic_high_coverage_dark"); an unknown name clears it. */
    public static void setImageVector(ImageView imageView, String name) {
        if (imageView == null)
            return;
        Context context = imageView.getContext();
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0)
            imageView.setImageDrawable(null);
        else
            imageView.setImageResource(id);
    }

    /** An image spec for url; size, when given, is the size requested from the server. */
    public static ImageSpec getImageByUrl(String url, ImageSize size) {
        ImageSpec.Builder builder = ImageSpec.builder().url(url);
        if (size != null)
            builder = builder.size(ImageSpec.Size.create(size.width(), size.height()));
        return builder.build();
    }

    /** The placeholder without its url, so only the bundled resource is shown and nothing is fetched. */
    public static ImageSpec.Placeholder getPlaceHolderOptimized(ImageSpec.Placeholder placeholder) {
        if (placeholder == null || placeholder.resId() == null)
            return placeholder;
        return ImageSpec.Placeholder.create(null, placeholder.resId());
    }

    private static void load(String url, View view, ImageView imageView, ImageSpec.Placeholder placeholder,
                             int transform, Integer radius, Drawable placeholderDrawable, Integer hint) {
        if (imageView == null)
            return;
        Integer placeholderRes = placeholder != null ? placeholder.resId() : null;
        if (url == null || url.isEmpty())
            url = placeholder != null ? placeholder.url() : null;
        if (url == null || url.isEmpty()) {
            if (placeholderRes != null)
                imageView.setImageResource(placeholderRes);
            else
                imageView.setImageDrawable(placeholderDrawable);
            return;
        }
        Context context = imageView.getContext();
        if (url.startsWith("res://")) {
            setImageVector(imageView, url.replace("res://", ""));
            return;
        }
        url = Universe.url(url);
        if (hint != null)
            url = url + (url.contains("?") ? "&" : "?") + "h=" + hint;

        RequestOptions options = new RequestOptions();
        if (placeholderDrawable != null)
            options = options.placeholder(placeholderDrawable).error(placeholderDrawable);
        else if (placeholderRes != null)
            options = options.placeholder(placeholderRes).error(placeholderRes);
        if (radius != null && radius > 0)
            options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
        else if (transform != 0)
            options = options.circleCrop();

        RequestManager manager = Glide.with(view != null ? view : imageView);
        manager.load(url).apply(options).into(imageView);
    }

    // ---------------------------------------------------------------- misc

    /** The hour and minute ("HH:mm") of an epoch-millisecond time. */
    public static String getMatchHour(long time) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(time));
    }

    public static class SystemUtils {
        public static class ThemeUtils {
            public static int readColor(Context context, int attr) {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(context, attr);
            }
        }
    }

    public static class AnimationHelper {
        public static void setVisibilityAnimation(View view, int visibility) {
            AppServices.AnimationHelper.setVisibilityAnimation(view, visibility);
        }

        public static void setVisibilityAnimation(View view, int visibility, int duration) {
            AppServices.AnimationHelper.visibilityByAnimation(view, visibility, duration);
        }

        public static void visibilityByAnimation(View view, int visibility) {
            AppServices.AnimationHelper.visibilityByAnimation(view, visibility);
        }

        public static void visibilityByAnimation(View view, int visibility, int duration) {
            AppServices.AnimationHelper.visibilityByAnimation(view, visibility, duration);
        }

        public static void visibilityByAnimation(View view, int visibility, int duration, Animation.AnimationListener listener) {
            AppServices.AnimationHelper.visibilityByAnimation(view, visibility, duration, listener);
        }
    }

    public static class ExpandableAdapterUtils {
        /**
         * The adapter position of the group's header: each earlier group takes one row, plus one
         * row per child when expanded. -1 when the group is not in the adapter.
         */
        public static int findGroupFlatPosition(ExpandableRecyclerViewAdapter<?, ?> adapter, ExpandableGroup group) {
            List<? extends ExpandableGroup> groups = adapter.getGroups();
            int position = 0;
            for (int i = 0; i < groups.size(); i++) {
                ExpandableGroup g = groups.get(i);
                if (g == group)
                    return position;
                position++;
                if (adapter.isGroupExpanded(g))
                    position += g.getItemCount();
            }
            return -1;
        }
    }

    /**
     * Rectangle and oval GradientDrawables: a stroke of strokeWidth pixels in strokeColor, the
     * given corner radius (or eight radii: top-left, top-right, bottom-right, bottom-left, x and
     * y each) and a solid fill.
     */
    public static class DrawableBuilder {

        public static GradientDrawable builder(Integer strokeWidth, int radius, int strokeColor, int fillColor) {
            return builder(strokeWidth, (float) radius, strokeColor, fillColor);
        }

        public static GradientDrawable builder(Integer strokeWidth, float radius, int strokeColor, int fillColor) {
            GradientDrawable drawable = rectangle(strokeWidth, strokeColor, fillColor);
            drawable.setCornerRadius(radius);
            return drawable;
        }

        public static GradientDrawable builder(Integer strokeWidth, float[] radii, int strokeColor, int fillColor) {
            GradientDrawable drawable = rectangle(strokeWidth, strokeColor, fillColor);
            drawable.setCornerRadii(radii);
            return drawable;
        }

        /** Outline only: no fill. */
        public static GradientDrawable builder(Integer strokeWidth, int radius, int strokeColor) {
            return builder(strokeWidth, (float) radius, strokeColor, 0);
        }

        public static GradientDrawable builder(Integer strokeWidth, float radius, int strokeColor) {
            return builder(strokeWidth, radius, strokeColor, 0);
        }

        /** Each corner its own radius: top-left, top-right, bottom-right, bottom-left. */
        public static GradientDrawable builder(Integer strokeWidth, int topLeft, int topRight, int bottomRight,
                                               int bottomLeft, int strokeColor, int fillColor) {
            return builder(strokeWidth, new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft}, strokeColor, fillColor);
        }

        public static GradientDrawable builderOvalType(int fillColor) {
            return builderOvalType(0, 0, fillColor);
        }

        public static GradientDrawable builderOvalType(int strokeWidth, int strokeColor, int fillColor) {
            GradientDrawable drawable = rectangle(strokeWidth, strokeColor, fillColor);
            drawable.setShape(GradientDrawable.OVAL);
            return drawable;
        }

        private static GradientDrawable rectangle(Integer strokeWidth, int strokeColor, int fillColor) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(fillColor);
            if (strokeWidth != null && strokeWidth > 0)
                drawable.setStroke(strokeWidth, strokeColor);
            return drawable;
        }
    }

    /** The same drawables under the name some views use. */
    public static class MedalGradient extends DrawableBuilder {
    }
}
