package com.fenvidor.smx.smviews.smimageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.atom.Universe;

/**
 * ImageView that loads a URL (or a bundled "res://name" drawable) with Glide, showing its
 * placeholder drawable while loading, when loading fails and when there is no URL. The
 * placeholder is the layout's app:placeHolder attribute, or placeHolder set by a subclass.
 */
public class SMImageView extends AppCompatImageView {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /** Drawable resource shown while loading and when there is no image; 0 for none. */
    protected int placeHolder;

    public SMImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SMImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null && placeHolder == 0)
            placeHolder = attrs.getAttributeResourceValue(APP_NS, "placeHolder", 0);
    }

    /** Shows the placeholder (nothing when there is none). */
    public void load() {
        if (placeHolder != 0)
            setImageResource(placeHolder);
        else
            setImageDrawable(null);
    }

    /** Loads url; a null or empty url shows the placeholder. */
    public void load(String url) {
        if (url == null || url.isEmpty()) {
            load();
            return;
        }
        if (url.startsWith("res://")) {
            int id = getResources().getIdentifier(url.substring("res://".length()), "drawable",
                    getContext().getPackageName());
            if (id != 0)
                setImageResource(id);
            else
                load();
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeHolder != 0)
            options = options.placeholder(placeHolder).error(placeHolder);
        Glide.with(this).load(Universe.url(url)).apply(options).into(this);
    }

    /** Loads url in the size of this view, as the server scales it for the hint. */
    public void loadOptimized(String url, int hint) {
        loadOptimized(url, hint, getWidth(), getHeight());
    }

    /**
     * Loads url as the server scales it: the screen density ("cd", the smaller screen side in
     * pixels times density), the hint ("h") and the requested size in pixels ("d", width_height).
     */
    public void loadOptimized(String url, int hint, int width, int height) {
        if (url == null || url.isEmpty() || url.startsWith("res://")) {
            load(url);
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int density = (int) (Math.min(dm.widthPixels, dm.heightPixels) * dm.density);
        String full = Universe.url(url);
        full = full + (full.contains("?") ? "&" : "?") + "cd=" + density + "&h=" + hint;
        if (!full.contains("?d=") && !full.contains("&d="))
            full = full + "&d=" + width + "_" + height;
        load(full);
    }

    public View view() {
        return this;
    }
}
