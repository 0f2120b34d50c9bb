/*
 * Custom row view showing a title, subtitle, score, medal icon and status icon, restyled as a
 * whole whenever its enabled state or one of its style flags changes. State lives in fields
 * (enableStatus, strokeEnabled, scoreBackground and the two status image resources). The state
 * setters store their value and then reapply either the enabled or the disabled style, or only the
 * matching status image. Construction only inflates the layout and caches the children, so no
 * style is applied until one of those setters runs. The disabled style ignores the stroke and
 * score-background flags; they only take effect in the enabled style.
 */
package com.fenvidor.smx.content.messishoe.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils.SystemUtils;

public final class ScoreItemView extends FrameLayout {
    private RtlTextView titleView;
    private RtlTextView subtitleView;
    private RtlTextView scoreView;
    private ViewGroup rootLayout;
    private ViewGroup scoreContainer;
    private ImageView medalImage;
    private ImageView statusImage;
    private boolean strokeEnabled;
    private boolean scoreBackground;
    /**
     * Status image for the enabled state; it starts as the check drawable, and null means the
     * current status drawable is tinted yellow instead.
     */
    private Integer enableImageRes;
    /**
     * Status image for the disabled state; while it is null, only the disabled tint is applied to
     * whatever the status image already shows.
     */
    private Integer disableImageRes;
    /**
     * Starts true, but the enabled style is not drawn until a state setter runs.
     */
    private boolean enableStatus = true;

    public ScoreItemView(Context context) {
        this(context, null);
    }

    public ScoreItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // Default enabled status image; setEnableImageStatus can replace it or clear it to null.
        this.enableImageRes = R.drawable.mdl_ic_check;
        View view = inflate(getContext(), R.layout.m_messi_score_item_view, this);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        scoreView = view.findViewById(R.id.tv_score);
        rootLayout = view.findViewById(R.id.root);
        scoreContainer = view.findViewById(R.id.lin_score);
        medalImage = view.findViewById(R.id.iv_medal);
        statusImage = view.findViewById(R.id.iv_status);
    }

    public final void setTitle(@NonNull String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final void setSubtitle(@NonNull String subtitle) {
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    public final void setScore(@NonNull String score) {
        if (scoreView != null) {
            scoreView.setText(score);
        }
    }

    /**
     * Stores the flag and reapplies the full matching style, including the status image and the
     * score container background.
     */
    public final void setEnableStatus(boolean z) {
        this.enableStatus = z;
        if (z) {
            applyEnabledStyle();
        } else {
            applyDisabledStyle();
        }
    }

    public final boolean isInEnableStatus() {
        return this.enableStatus;
    }

    /**
     * Stores the resource; it shows right away only while disabled, otherwise at the next switch
     * to the disabled style.
     */
    public final void setDisbaleImageStatus(int statusId) {
        this.disableImageRes = statusId;
        if (!this.enableStatus) {
            applyDisabledImage();
        }
    }

    /**
     * Disabled look: text and icons take the theme's disabled colors, the medal switches to its
     * disabled drawable, and the score container becomes transparent.
     */
    private void applyDisabledStyle() {
        if (titleView != null) {
            titleView.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableTextColor));
        }
        if (scoreView != null) {
            scoreView.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableTextColor));
        }
        if (subtitleView != null) {
            this.subtitleView.setTextColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableTextColor));
        }
        if (medalImage != null) {
            // SRC_IN replaces the drawable's colors with the tint while keeping its alpha, so the
            // icon shows in one flat color; applyEnabledStyle clears this filter again.
            medalImage.setColorFilter(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableTintColor), PorterDuff.Mode.SRC_IN);
        }
        if (medalImage != null) {
            medalImage.setImageResource(R.drawable.mdl_ic_medal_disable_light);
        }
        if (rootLayout != null) {
            rootLayout.setBackground(AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0, SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableBackground)));
        }
        applyDisabledImage();
        setupLinScoreBackground(0);
    }

    private void applyDisabledImage() {
        if (statusImage != null) {
            // The tint is applied even when disableImageRes is null, so the current status
            // drawable is recolored in place.
            statusImage.setColorFilter(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeScoreItemDisableTintColor), PorterDuff.Mode.SRC_IN);
        }
        if (disableImageRes != null) {
            int statusId = disableImageRes;
            if (statusImage != null) {
                statusImage.setImageResource(statusId);
            }
        }
    }

    /**
     * null is accepted and makes applyEnabledImage tint the existing drawable instead of setting a
     * resource.
     */
    public final void setEnableImageStatus(@Nullable Integer imageId) {
        this.enableImageRes = imageId;
        if (this.enableStatus) {
            applyEnabledImage();
        }
    }

    /**
     * Colors start from the default (colorPrimary text on a yellow background). The stroke flag
     * swaps the text to textColorPrimary and builds the background with DP2 and
     * MessiShoeParentCodeBackground. The score-background flag then overrides only the score
     * color. Example: with both flags on, title and subtitle get textColorPrimary, the score gets
     * gray_6, and the score container gets white.
     */
    private void applyEnabledStyle() {
        int primaryColor = SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorPrimary);
        int scoreColor = SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorPrimary);
        GradientDrawable backgroundDrawable = AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0, ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_supernova_yellow));

        if (strokeEnabled) {
            primaryColor = SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimary);
            scoreColor = SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimary);
            backgroundDrawable = AppUtils.DrawableBuilder.builder(DensityUtils.DP2, DensityUtils.DP24, ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_supernova_yellow), SystemUtils.ThemeUtils.readColor(getContext(), R.attr.MessiShoeParentCodeBackground));
        }
        // Checked after the stroke branch, so its gray score color wins over the stroke color.
        if (scoreBackground) {
            scoreColor = ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_gray_6);
        }
        if (titleView != null) {
            titleView.setTextColor(primaryColor);
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(primaryColor);
        }
        if (scoreView != null) {
            scoreView.setTextColor(scoreColor);
        }
        if (medalImage != null) {
            // Removes the SRC_IN tint left by the disabled style; without this the enabled medal
            // would keep the disabled color.
            medalImage.setColorFilter(null);
        }
        if (medalImage != null) {
            medalImage.setImageResource(R.drawable.mdl_ic_medal);
        }
        if (rootLayout != null) {
            rootLayout.setBackground(backgroundDrawable);
        }
        if (scoreBackground) {
            setupLinScoreBackground(ContextCompat.getColor(App.get(), R.color.md_white_1000));
        } else {
            setupLinScoreBackground(0);
        }
        applyEnabledImage();
    }

    /**
     * colorId receives a resolved color value, not a resource id; 0 is fully transparent in ARGB.
     */
    private void setupLinScoreBackground(int colorId) {
        if (scoreContainer != null) {
            scoreContainer.setBackground(AppUtils.DrawableBuilder.builder(0, DensityUtils.DP24, 0, colorId));
        }
    }

    private void applyEnabledImage() {
        if (statusImage != null) {
            // Clears any disabled tint filter before the enabled image or the yellow tint is
            // applied.
            statusImage.setColorFilter(null);
        }
        if (enableImageRes != null) {
            int statusId = enableImageRes;
            if (statusImage != null) {
                statusImage.setImageResource(statusId);
            }
        } else if (statusImage != null) {
            // No image resource set: tint the current drawable instead
            Drawable drawable = statusImage.getDrawable();
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_supernova_yellow));
            }
        }
    }

    /**
     * Stores the flag and reruns the current style; while disabled it has no visible effect until
     * the view is enabled again.
     */
    public final void hasScoreBackground(boolean enable) {
        this.scoreBackground = enable;
        if (enableStatus) {
            applyEnabledStyle();
        } else {
            applyDisabledStyle();
        }
    }

    /**
     * Same pattern as hasScoreBackground: the stroke flag only changes the enabled style, so while
     * disabled it waits for re-enabling.
     */
    public final void setHasStroke(boolean stroke) {
        this.strokeEnabled = stroke;
        if (enableStatus) {
            applyEnabledStyle();
        } else {
            applyDisabledStyle();
        }
    }
}
