package com.lanravia.universe.image.basic;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.support.v4.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lanravia.universe.image.ImageFitter;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.R;

import app.atom.Universe;
import app.binder.Binder2;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import language.LanguageManager;
import launch.LaunchHost;
import launch.LaunchManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import svgimage.SvgImageLoader;
import toolbar.Constructable;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import okhttp3.HttpUrl;

public abstract class ImageViewBinder implements Binder2<ImageSpec>, Constructable {
    public final static String QUERY_PARAM_CALCULATED_DENSITY = "cd";
    public final static String QUERY_PARAM_CALCULATED_HINT = "h";
    public static DrawableCrossFadeFactory crossFadeFactory
            = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    /**
     * Cached result of getDensityParam; null until the first network load computes it, then reused
     * by every binder.
     */
    private static String densityParam = null;
    /**
     * Background the layout gave the image view, captured by construct and handed to
     * BackgroundApplier on each bind.
     */
    private Drawable placeholderDrawable;

    /**
     * The root view and its required iv_image child become view() and ivImage() of the generated
     * binder.
     */
    public static ImageViewBinder create(View v) {
        ImageView imageView = (ImageView) ViewUtils.findRequired(v, R.id.iv_image);
        return builder()
                .view(v)
                .ivImage(imageView)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_ImageBinder.Builder();
    }

    @Override
    public void construct() {
        placeholderDrawable = ivImage().getBackground();
    }

    @Override
    public void bind(ImageSpec model) {
        // When ViewUtils.gone reports the view hidden for this model, nothing else is touched, so
        // the view keeps whatever an earlier bind set.
        if (ViewUtils.gone(view(), model))
            return;

        Integer transform = model.transform();
        // A transform of exactly 1 rebuilds the background as a ColorBackground from the spec
        // colour; null or any other value passes model.background() through unchanged.
        if (transform != null && transform == 1) {
            ColorValue value = model.background();
            ColorBackground background = value != null ? new ColorBackground(value.color()) : null;
            BackgroundApplier.setBackground(ivImage(), background, placeholderDrawable);
        } else
            BackgroundApplier.setBackground(ivImage(), model.background(), placeholderDrawable);

        final ImageView imageView = ivImage();
        final ImageSize size = model.dimension();
        // Each axis keeps the platform values WRAP_CONTENT (-2) and MATCH_PARENT (-1) and treats
        // any other number as dp, so a width of 48 becomes DensityUtils.toPx(48). The params
        // object is edited in place and applied by setLayoutParams at the end of bind.
        if (size != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (size.width() == ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            else if (size.width() == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            else lp.width = DensityUtils.toPx(size.width());
            if (size.height() == ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            else if (size.height() == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            else lp.height = DensityUtils.toPx(size.height());
        }
        if (imageView instanceof ImageFitter) {
            ((ImageFitter) imageView).fit(model.fitter(), model.ratio());
        }

        loadImage(ivImage(), model);

        // Without a tint the image is made non-clickable; with a tint, setting the listener below
        // makes it clickable again.
        if (model.tint() == null)
            imageView.setClickable(false);

        ViewUtils.setOnClickListener(view(), model.target());
        // Clears any colour filter a TintToggleListener click left from an earlier bind, so each
        // bind starts untoggled.
        imageView.setColorFilter(null);
        if (model.tint() != null) {
            // The tint list gives the steady colour, while the listener toggles an extra colour
            // filter of the same colour on and off.
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(model.tint().color()));
            imageView.setOnClickListener(new TintToggleListener(model.tint()));
        } else {
            ImageViewCompat.setImageTintList(imageView, null);
        }

        final Rect2 padding = model.padding();
        // Without spec padding, the view's current padding is set again as it is.
        if (padding != null)
            imageView.setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom()));
        else
            imageView.setPadding(
                    imageView.getPaddingLeft(),
                    imageView.getPaddingTop(),
                    imageView.getPaddingRight(),
                    imageView.getPaddingBottom());


        Rect2 margin = model.margin();
        // The cast requires the parent to supply MarginLayoutParams. Margins are overwritten only
        // when the spec has them; otherwise the earlier values stay.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivImage().getLayoutParams();
        if (margin != null) {
            layoutParams.leftMargin = DensityUtils.toPx(margin.left());
            layoutParams.rightMargin = DensityUtils.toPx(margin.right());
            layoutParams.topMargin = DensityUtils.toPx(margin.top());
            layoutParams.bottomMargin = DensityUtils.toPx(margin.bottom());
        }
        // Setting the same params object again requests a layout, which is what makes the in-place
        // width, height and margin edits take effect.
        ivImage().setLayoutParams(layoutParams);
    }

    protected void loadImage(final ImageView imageView, final ImageSpec model) {
        final RequestManager requestManager = Glide.with(imageView);

        final String url = Universe.url(model.url());
        String format = (url.contains(".") ? url.substring(url.lastIndexOf(".") + 0) : "");
        if (url.startsWith("res://")) {
            new ImageHandler(requestManager.asDrawable(), model).handle(imageView);
        } else if (format.equals(".svg")) {
            new SvgImageLoader(requestManager.as(PictureDrawable.class), model).handle(imageView);
        } else {
            // Deferred to the view's message queue, because getWidth and getHeight, read in
            // buildUrl, return 0 until the view has been laid out. The host is checked when the
            // load actually runs.
            view().post(new Runnable() {
                @Override
                public void run() {
                    LaunchHost host = LaunchManager.getCurrent();
                    // Only load while the current host is a live activity
                    if (host instanceof Activity) {
                        if (((Activity) host).isDestroyed())
                            return;

                        // An empty url has nothing to fetch, so Glide shows the placeholder.
                        String s = url.isEmpty() ? url : buildUrl(model, url);
                        loadInto(s, imageView, model, requestManager);
                    }
                }
            });
        }
    }

    /**
     * Adds cd and, when the spec has a hint, h, then a d=width_height size unless the address
     * already contains ?d=. Because cd is always added, the URL already has a query, so the size
     * is joined with &, as in ?cd=3240&h=2&d=120_80. The address must parse as an http or https
     * URL.
     */
    private String buildUrl(ImageSpec model, String url) {
        HttpUrl u;
        if (model.hint() != null)
            u = HttpUrl.parse(url).newBuilder()
                    .addQueryParameter(QUERY_PARAM_CALCULATED_DENSITY, getDensityParam())
                    .addQueryParameter(QUERY_PARAM_CALCULATED_HINT, String.valueOf(model.hint()))
                    .build();
        else
            u = HttpUrl.parse(url).newBuilder()
                    .addQueryParameter(QUERY_PARAM_CALCULATED_DENSITY, getDensityParam())
                    .build();

        if (!url.contains("?d=")) {
            int w;
            int h;
            // An explicit spec size wins; otherwise the view's current pixel size is used.
            if (model.size() != null) {
                w = model.size().width();
                h = model.size().height();
            } else {
                w = ivImage().getWidth();
                h = ivImage().getHeight();
            }
            return u.toString() + "&d=" + w + "_" + h;
        } else
            return u.toString();
    }

    /**
     * Shorter screen side in pixels times the density factor, computed on first use: 1080 x 1920
     * at density 3.0 gives 1080 * 3.0 = 3240, stored as "3240".
     */
    private synchronized String getDensityParam() {
        if (densityParam == null) {
            DisplayMetrics dm = Universe.get().contextForce().getResources().getDisplayMetrics();
            densityParam = "" + (int) (Math.min(dm.widthPixels, dm.heightPixels) * dm.density);
        }
        return densityParam;
    }

    /**
     * Each network request sends the current language in a Lang header and uses the options built
     * by createRequestOptions.
     */
    private void loadInto(String url, ImageView imageView, ImageSpec model, RequestManager requestManager) {
        LazyHeaders.Builder headers = new LazyHeaders.Builder()
                .addHeader("Lang", LanguageManager.get().getCurrentLanguage());
        requestManager.load(url.isEmpty() ? null : new GlideUrl(url, headers.build()))
                .apply(createRequestOptions(model))
                .into(imageView);
    }

    /**
     * Rounded corners apply CenterCrop first and then round the cropped bitmap, so the curves fall
     * on the visible area. A non-zero transform circle-crops; it uses a ColorBackground
     * placeholder only when the spec has no placeholder, and a resource placeholder replaces it. A
     * zero or null transform prefers a ColorDrawable of the colour and uses the resource only when
     * there is no colour.
     */
    private RequestOptions createRequestOptions(ImageSpec model) {
        ColorValue color = model.color();
        ImageSpec.Placeholder placeholder = model.placeHolder();
        RequestOptions requestOptions = new RequestOptions();
        if (model.roundedCornersTransformation() != null) {
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedTransformation(view().getContext(), model.roundedCornersTransformation(), 0));
        }
        Integer transform = model.transform();

        if (transform != null && transform != 0) {
            if (color != null && placeholder == null)
                requestOptions = requestOptions.placeholder(new ColorBackground(color.color()));
            if (placeholder != null && placeholder.resId() != null)
                requestOptions = requestOptions.placeholder(placeholder.resId());
            requestOptions = requestOptions.circleCrop();
        } else {
            if (color != null)
                requestOptions = requestOptions.placeholder(new ColorDrawable(color.color()));
            else if (placeholder != null && placeholder.resId() != null)
                requestOptions = requestOptions.placeholder(placeholder.resId());
        }

        return requestOptions;
    }

    public abstract ImageView ivImage();

    /**
     * The generated builder must also be given the image view; the root view comes through
     * BinderBuilder.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, ImageViewBinder> {
        public abstract Builder ivImage(ImageView value);
    }

    /**
     * Switches between no colour filter and the tint colour on each click; tinted starts false, so
     * the first click applies the filter.
     */
    private class TintToggleListener implements View.OnClickListener {

        private ColorValue tintColor;
        private boolean tinted;

        TintToggleListener(ColorValue color) {
            tintColor = color;
        }

        @Override
        public void onClick(View v) {
            if (tintColor == null) {
                return;
            }

            if (tinted) {
                ivImage().setColorFilter(null);
            } else {
                ivImage().setColorFilter(tintColor.color());
            }
            tinted = !tinted;
        }
    }
}
