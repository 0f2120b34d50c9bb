/*
 * Draws a centered row of team logos for a package's matches: each match adds a home and an away
 * logo, with small yellow dots between matches, up to maxMatchCount matches. Logo size comes from
 * the screen width read at construction, so the view needs the current launched activity to be a
 * MainActivity. bind clears and redraws the row each time, so a recycled view does not keep old
 * logos.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageViewBinder;
import launch.LaunchManager;

import java.util.List;

public class MatchesPackageView extends RelativeLayout {
    private LinearLayout matchesContainer;
    /**
     * Upper limit on matches drawn; changed through setMaxMatchCout, which affects only later bind
     * calls.
     */
    private int maxMatchCount = 3;
    private DisplayMetrics displayMetrics;
    private int logoSize;

    public MatchesPackageView(Context context) {
        super(context);
        init();
    }

    public MatchesPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchesPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.m_reward_package_matches_package_view, this);
        displayMetrics = new DisplayMetrics();
        ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Logos are one thirtieth of the screen width, for example 36 px on a 1080 px wide
        // display.
        logoSize = displayMetrics.widthPixels / 30;
        matchesContainer = (LinearLayout) findViewById(R.id.matchesContainer);
    }

    public void bind(List<RewardPackage.PartialMatch> matches) {
        // A null list returns early and leaves the previous logos and visibility untouched.
        if (matches == null)
            return;
        renderMatches(matches);
    }

    private void renderMatches(List<RewardPackage.PartialMatch> matches){
        // Clearing first matters because the same view is bound again for other packages.
        matchesContainer.removeAllViews();
        setVisibility(VISIBLE);
        // matchCount decides where dividers stop: with 5 matches and the default limit 3 it is 3,
        // so dividers follow matches 1 and 2, and the loop breaks after match 3.
        int matchCount = limitCount(matches.size());
        int i = 1;
        for (RewardPackage.PartialMatch match : matches){
            if (match.home() != null && match.away() != null){
                String homeLogo = match.home().logo();
                String awayLogo = match.away().logo();
                matchesContainer.addView(createLogoView(homeLogo));
                matchesContainer.addView(createLogoView(awayLogo));
            } else {
                // A match missing either team hides the whole view, though the loop keeps adding
                // views for the remaining matches.
                setVisibility(GONE);
            }
            if (i != matchCount)
                matchesContainer.addView(createDivider());
            if (i == maxMatchCount)
                break;
            i++;
        }
        centerContainer();
    }

    private int limitCount(int matches){
        return matches > maxMatchCount ? maxMatchCount : matches;
    }

    private void centerContainer() {
        LayoutParams params = (LayoutParams) matchesContainer.getLayoutParams();
        params.addRule(CENTER_IN_PARENT);
        matchesContainer.setLayoutParams(params);
    }

    public void setMaxMatchCout(int maxMatchCount) {
        this.maxMatchCount = maxMatchCount;
    }

    private View createLogoView(String logoUrl) {
        ImageView imageView = new ImageView(getContext());
        // Each logo is a square logoSize view, padded and drawn on an oval of the theme's
        // sectionBackground color; the image request asks for the same size.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(logoSize, logoSize));
        ImageViewBinder.builder()
                .view(this)
                .ivImage(imageView)
                .build()
                .bind(
                        AppUtils
                                .getImageByUrl(logoUrl, null)
                                .toBuilder()
                                .dimension(ImageSize.create(logoSize, logoSize))
                                .build()
                );
        imageView.setPadding(DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2);
        imageView.setBackground(builderOvalType(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground)));
        return imageView;
    }

    private View createDivider() {
        View divider = new View(getContext());
        // Dividers are small square views given an oval yellow background, with equal margins on
        // every side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.toPx(2), DensityUtils.toPx(2));
        params.setMargins(DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4, DensityUtils.DP4);
        divider.setLayoutParams(params);
        divider.setBackground(AppUtils.DrawableBuilder.builderOvalType(getContext().getResources().getColor(R.color.mdl_nc_generic_yellow)));
        return divider;
    }

    /**
     * Builds an oval drawable filled with one solid color; used as the backdrop behind each logo.
     */
    public static GradientDrawable builderOvalType(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setGradientRadius(100);
        drawable.setColor(color);
        return drawable;
    }


}
