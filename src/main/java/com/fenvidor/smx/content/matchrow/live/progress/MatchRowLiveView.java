/*
 * Shows a pulsing live indicator made of two centred 12dp icons stacked in a frame: a themed
 * background, and a foreground whose color is animated toward red. start builds a fresh animator
 * for the foreground, registers the attach listener and shows the view; stop cancels the animator
 * and hides the view. AttachListener restarts the current animator when the foreground is attached
 * to a window and cancels it on detach, so the animation runs only while the view is on screen.
 * The find-view cache is a lazily built map from id to view.
 */
package com.fenvidor.smx.content.matchrow.live.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.factory2.DensityUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchRowLiveView extends FrameLayout {

    private HashMap _$_findViewCache;
    @Nullable
    private ValueAnimator animator;
    @Nullable
    private AppCompatImageView ivBackGround;

    @Nullable
    private AppCompatImageView ivForeGround;

    @Nullable
    public final ValueAnimator getAnimator() {
        return this.animator;
    }

    public final void setAnimator(@Nullable ValueAnimator animator) {
        this.animator = animator;
    }

    @Nullable
    public final AppCompatImageView getIvBackGround() {
        return this.ivBackGround;
    }

    public final void setIvBackGround(@Nullable AppCompatImageView view) {
        this.ivBackGround = view;
    }

    @Nullable
    public final AppCompatImageView getIvForeGround() {
        return this.ivForeGround;
    }

    public final void setIvForeGround(@Nullable AppCompatImageView view) {
        this.ivForeGround = view;
    }

    public MatchRowLiveView(@NotNull Context context) {
        super(context);
        this.init();
    }

    public MatchRowLiveView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public MatchRowLiveView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * One listener per view, reused by every start, so repeated starts do not stack listeners.
     */
    private final MatchRowLiveView.AttachListener attachDelegate = new MatchRowLiveView.AttachListener();

    @NotNull
    public final MatchRowLiveView.AttachListener getAttachDelegate() {
        return this.attachDelegate;
    }

    /**
     * Each call creates and adds two new image views, and the constructors call it once. Gravity
     * 17 is Gravity.CENTER, which stacks both icons in the middle. The background is added first,
     * so the foreground draws over it.
     */
    public final void init() {
        this.ivBackGround = new AppCompatImageView(this.getContext());
        this.ivForeGround = new AppCompatImageView(this.getContext());
        int size = DensityUtils.toPx(12.0F);
        AppCompatImageView imageView = this.ivBackGround;
        if(imageView != null) {
            imageView.setLayoutParams((ViewGroup.LayoutParams)(new FrameLayout.LayoutParams(size, size, 17)));
        }

        imageView = this.ivForeGround;
        if(imageView != null) {
            imageView.setLayoutParams((ViewGroup.LayoutParams)(new FrameLayout.LayoutParams(size, size, 17)));
        }

        // The background vector follows the dark or light theme at creation; nothing here swaps it
        // later.
        if(AppServices.ThemeManager.isDark()) {
            AppUtils.setImageVector(this.ivBackGround, "m_ic_live_game_background_dark");
        } else {
            AppUtils.setImageVector(this.ivBackGround, "m_ic_live_game_background_light");
        }

        AppUtils.setImageVector(this.ivForeGround, "m_ic_live_game_forground");
        imageView = this.ivForeGround;
        if(imageView != null) {
            // The DP4 padding on every side shrinks the foreground drawable inside the same 12dp
            // box, so the background shows around it.
            imageView.setPadding(DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4);
        }

        this.addView((View)this.ivBackGround);
        this.addView((View)this.ivForeGround);
    }

    public final void start() {
        // Cancelling the previous animator first keeps two transitions from running on the same
        // view.
        if(this.animator != null) {
            this.animator.cancel();
        }

        if(this.ivForeGround != null) {
            ImageView foreground = (ImageView)this.ivForeGround;
            this.setupAnimator(foreground);
            if(this.animator != null) {
                this.animator.start();
            }
        }

        this.setVisibility(View.VISIBLE);
    }

    private final void setupAnimator(ImageView ivGame) {
        // Animates the foreground color from 0 to the generic red over 500. The field is replaced,
        // and the listener reads it through getAnimator(), so it always drives the newest
        // animator.
        this.animator = AppServices.AnimationHelper.createColorTransition((View)ivGame, 0, ContextCompat.getColor(this.getContext(), R.color.mdl_nc_generic_red), 500);
        this.attachDelegate.attach((View)ivGame);
    }

    public final void stop() {
        // stop only cancels and leaves the listener registered, so reattaching the view starts the
        // cancelled animator again.
        if(this.animator != null) {
            this.animator.cancel();
        }

        this.setVisibility(View.GONE);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Misses are stored as null, and get() cannot tell them from absent keys, so those ids are
        // looked up again on each call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public final class AttachListener implements View.OnAttachStateChangeListener {

        private boolean attached;

        @Override
        public void onViewAttachedToWindow(final View view) {
            if (MatchRowLiveView.this.getAnimator() != null) {
                MatchRowLiveView.this.getAnimator().start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull final View view) {
            if (MatchRowLiveView.this.getAnimator() != null) {
                MatchRowLiveView.this.getAnimator().cancel();
            }
        }

        public final void attach(@NotNull View view) {
            // The flag belongs to the listener, so only the first view passed is registered; a
            // foreground swapped in through setIvForeGround gets no listener.
            if (!this.attached) {
                view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                this.attached = true;
            }

        }
    }

}
