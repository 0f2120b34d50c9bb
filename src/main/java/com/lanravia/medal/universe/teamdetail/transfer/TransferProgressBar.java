/*
 * Shows a like or dislike result as a colored bar that slides over a neutral background. bind
 * clears earlier bars and posts the work to a Handler, and the posted step adds a start-aligned
 * child whose width is the given percentage of the view's width. After animationDelay the bar is
 * moved to its resting x over animationDuration. new Handler() ties to the calling thread's
 * Looper, so bind must run on a thread that has one, normally the main thread.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import app.factory2.DensityUtils;

public class TransferProgressBar  extends RelativeLayout {

    /**
     * Drawables built in every constructor: green for likes, red for dislikes, and the theme
     * divider color for the neutral background.
     */
    Drawable likeBar;
    Drawable dislikeBar;
    Drawable neutralBar;

    /**
     * animationDuration and animationDelay are milliseconds, used by setDuration and postDelayed.
     * barHeight is the bar's layout height. All three constructors set them to 500, 200 and
     * DensityUtils.DP4.
     */
    int animationDuration ;
    int animationDelay;
    int barHeight;


    /**
     * The three constructors run identical setup, so a change to one must be copied to the others.
     * initBackground comes last because it needs neutralBar.
     */
    public TransferProgressBar(Context context) {
        super(context);
        likeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green));
        dislikeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red));
        neutralBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                , ThemeUtils.readColor(getContext(),android.R.attr.divider)
                ,ThemeUtils.readColor(getContext(),android.R.attr.divider));



        this.barHeight = DensityUtils.DP4;
        this.animationDuration = 500;
        this.animationDelay = 200;
        initBackground();
    }
    public TransferProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);


        likeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green));
        dislikeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red));
        neutralBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                , ThemeUtils.readColor(getContext(),android.R.attr.divider)
                ,ThemeUtils.readColor(getContext(),android.R.attr.divider));



        this.barHeight = DensityUtils.DP4;
        this.animationDuration = 500;
        this.animationDelay = 200;

        initBackground();
    }

    public TransferProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        likeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_green));
        dislikeBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red)
                ,ContextCompat.getColor(getContext(),R.color.mdl_nc_generic_red));
        neutralBar = AppUtils.DrawableBuilder.builder(0,DensityUtils.DP2
                , ThemeUtils.readColor(getContext(),android.R.attr.divider)
                ,ThemeUtils.readColor(getContext(),android.R.attr.divider));

        this.barHeight = DensityUtils.DP4;
        this.animationDuration = 500;
        this.animationDelay = 200;

        initBackground();
    }

    /**
     * Only the constructors call this, so the neutral drawable is set once per view.
     */
    private void initBackground() {
        setBackground(neutralBar);
    }

    /**
     * likeInDecimal is a percentage from 0 to 100. On a 300px bar, 40 gives 300*40/100 = 120px,
     * and integer division rounds down. voteType must be non-null, and any type other than LIKE or
     * DISLIKE adds no bar. The bar of an earlier bind is removed first.
     */
    public void bind(int likeInDecimal , VoteType voteType){
        removeAllViews();
        if(voteType.equals(VoteType.DISLIKE))
            animateDislike(likeInDecimal);

        else  if(voteType.equals(VoteType.LIKE))
            animateLike(likeInDecimal);



    }

    private void animateLike(final int likeInDecimal) {

        // Posting runs addLikeBar after the current message, so getWidth is read later. If the
        // view has not been laid out by then, its width is 0 and so is the bar.
        new Handler().post(()-> addLikeBar(likeInDecimal));

    }


    /**
     * The percent width is computed twice with the same formula, once for the layout params and
     * once for the slide, so the two must change together.
     */
    private void addLikeBar(final int likeInDecimal) {
        View likeView = new View(getContext());

        // ALIGN TO PARENT START
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getWidth() * likeInDecimal / 100, barHeight);
        layoutParams.addRule(ALIGN_PARENT_START);
        likeView.setLayoutParams(layoutParams);

        likeView.setBackground(likeBar);

        addView(likeView);
        slideLikeIn(likeView, getWidth() * likeInDecimal / 100);
    }

    private void animateDislike(final int likeInDecimal) {

        // The neutral drawable is swapped for a plain color from the same theme attribute, and a
        // later like bind does not put the drawable back.
        setBackgroundColor(ThemeUtils.readColor(getContext(),android.R.attr.divider));

        new Handler().post(()->addDislikeBar(likeInDecimal));

    }

    /**
     * Same steps as addLikeBar but with the red drawable and the dislike slide. The width still
     * comes from likeInDecimal.
     */
    private void addDislikeBar(final int likeInDecimal) {
        View dislikeView = new View(getContext());

        // ALIGN TO PARENT START
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getWidth() * likeInDecimal / 100, barHeight);
        layoutParams.addRule(ALIGN_PARENT_START);
        dislikeView.setLayoutParams(layoutParams);

        dislikeView.setBackground(dislikeBar);
        addView(dislikeView);
        slideDislikeIn(dislikeView, getWidth() * likeInDecimal / 100);

    }


    private void slideLikeIn(final View likeView , final int widthInDecimal){
        // The bar starts past the right edge and comes to rest with its right edge at the view's
        // right edge. For width 300 and bar 120, it moves from x 420 to x 180. The end is set as x,
        // not as a translation, since in a right-to-left layout the start-aligned bar already
        // sits at the right edge.
        likeView.setX(getWidth() + widthInDecimal);
        // The bar stays off to the right for animationDelay ms before the move starts.
        likeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                likeView.animate()
                        .x(getWidth() - widthInDecimal)
                        .setDuration(animationDuration);
                likeView.setX(getWidth() - widthInDecimal);
            }
        }, animationDelay);

    }

    /**
     * In a left-to-right layout the bar starts fully hidden left of the view and slides in to x 0;
     * for a bar of 120 it starts at x -120. In a right-to-left layout it starts already at its
     * start-aligned spot, width minus bar.
     */
    private void slideDislikeIn(final View likeView , final int widthInDecimal){

        // CHECKING FOR RTL IF IS DISABLED WE START FORM LEFT
        likeView.setX(RtlUtils.isRtl() ? getWidth() - widthInDecimal : -widthInDecimal);
        likeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // In a left-to-right layout the bar's left is 0, so translation 0 and x 0 are the
                // same spot.
                likeView.animate()
                        .translationX(0)
                        .setDuration(animationDuration);
                likeView.setX(0);
            }
        }, animationDelay);

    }


}
