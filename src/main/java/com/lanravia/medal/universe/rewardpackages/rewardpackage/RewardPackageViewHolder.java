/*
 * Binds one reward package into a card and routes its taps. bind fills the text, new badge, match
 * logos, situation strip, sponsor and a horizontal snapping rewards list, then shows a lock
 * overlay when the first lock is not a login lock. Taps on the card or the rewards list log
 * analytics, then either run the login lock action or push a prediction detail screen onto the
 * bound controller's router. A locked card also starts a timer that swings the rewards list back
 * and forth until the item view leaves the window.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.basic.ContentElement;
import app.card.Reward;
import app.prediction.detail.PredictionDetailController;
import app.target.PageElement;
import app.theme.AndroidUtils;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.medal.universe.rewardpackages.SituationInPackageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RewardPackageViewHolder extends RecyclerView.ViewHolder {
    private LockView lockView;
    private RtlTextView newBadge;
    private RtlTextView titleText;
    private RtlTextView subTitleText;
    private SMImageView sponsorImage;
    private RtlTextView sponsorTitle;
    private MatchesPackageView matchesView;
    private RecyclerView rewardsList;
    private RewardPackage rewardPackage;
    private RewardPackageAdapter rewardsAdapter;
    private Controller controller;
    private ImageViewBinder imageBinder;
    private View divider;
    private SituationInPackageView situationView;
    /**
     * Null until a locked package is bound; reset to null on detach so the next locked bind can
     * start a new timer.
     */
    private Timer autoScrollTimer;

    public RewardPackageViewHolder(View itemView) {
        super(itemView);
        // Registered once per holder, so every detach of this row stops its auto-scroll timer,
        // whatever package it last showed.
        itemView.addOnAttachStateChangeListener(new TimerCancelListener());
        lockView = itemView.findViewById(R.id.lockView);
        newBadge = itemView.findViewById(R.id.imgIsNew);
        titleText = itemView.findViewById(R.id.tvTitle);
        subTitleText = itemView.findViewById(R.id.tvSubTitle);
        sponsorImage = itemView.findViewById(R.id.imgSponsor);
        sponsorTitle = itemView.findViewById(R.id.tvSponsorTitle);
        matchesView = itemView.findViewById(R.id.matchesView);
        rewardsList = itemView.findViewById(R.id.rewardsList);
        imageBinder = ImageViewBinder.builder().view(itemView).ivImage(sponsorImage).build();
        divider = itemView.findViewById(R.id.divider);
        situationView = itemView.findViewById(R.id.situation);
        newBadge.setBackground(AppUtils.DrawableBuilder.builderOvalType(itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_yellow)));
    }

    /**
     * Must run before any click handling, since the listeners read rewardPackage and controller
     * from the fields set here.
     */
    public void bind(RewardPackage item, Controller controller) {
        this.controller = controller;
        rewardPackage = item;
        newBadge.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        titleText.setText(item.title());
        subTitleText.setText(item.subTitle());
        if (rewardPackage.partialMatches() != null && rewardPackage.partialMatches().size() > 0) {
            matchesView.bind(item.partialMatches());
        } else {
            // INVISIBLE keeps the logo row's space in the layout, unlike GONE.
            matchesView.setVisibility(View.INVISIBLE);
        }
        // The situation view gets the list even when it is null or empty.
        situationView.bind(item.partialMatches());
        bindSponsor(item.sponsor());
        setupRewards(item.rewards());
        updateLocks();
        // Listeners are set on every bind; each lambda reads the fields at click time, so it acts
        // on the package bound last.
        rewardsList.setOnClickListener((v) -> onRewardsClick(v));
        rewardsList.setOnTouchListener(new PackageTouchListener());
        itemView.setOnClickListener(v -> onItemClick(v));
        lockView.setOnClickListener(v -> handleLockClick(v));
    }


    private void onRewardsClick(View v) {
        openTarget();
    }

    private void onItemClick(View v) {
        openTarget();

    }

    private void updateLocks() {
        if (isLocked()) {
            lockView.bind(rewardPackage.locks());
            lockView.setVisibility(View.VISIBLE);
            startAutoScroll();
        } else {
            lockView.setVisibility(View.GONE);
        }
    }

    private void startAutoScroll(){
        // One timer per holder: a later bind of another locked package keeps the running timer.
        if (autoScrollTimer != null)
            return;
        autoScrollTimer = new Timer();
        // First scroll after 2000 ms, then every 1800 ms, on the Timer's own thread.
        autoScrollTimer.schedule(new AutoScrollTask(),2000,1800);
    }

    /**
     * Only the first lock counts. A null type counts as a non-login lock.
     */
    private boolean isLocked() {
        return rewardPackage != null &&
                rewardPackage.locks() != null &&
                rewardPackage.locks().size() > 0 &&
                !LockType.LOGIN.getType().equals(rewardPackage.locks().get(0).type());
    }

    private void openTarget() {
        // Analytics are logged before the lock check, so a tap on a login-locked package is still
        // counted.
        App.environment().analytics().predictionAnalytics().predictionPackagesItem(rewardPackage.id());
        if (isLoginLocked()) {
            // A login lock runs the login lock action from the card's view instead of opening the
            // detail screen.
            LockType.handleLockType(LockType.LOGIN.getType(), itemView);
            return;
        }
        pushTarget(rewardPackage.target());
    }

    private boolean isLoginLocked() {
        return rewardPackage != null &&
                rewardPackage.locks() != null &&
                rewardPackage.locks().size() > 0 &&
                rewardPackage.locks().get(0) != null &&
                rewardPackage.locks().get(0).type().equals(LockType.LOGIN.getType());
    }

    private void handleLockClick(View v) {
        // Unlike openTarget, the lock overlay handles whatever type the first lock has, passing
        // the overlay as the view; a missing or typeless lock does nothing.
        if (rewardPackage.locks() == null || rewardPackage.locks().size() < 1)
            return;
        Lock firstLock = rewardPackage.locks().get(0);
        if (firstLock.type() == null) {
            return;
        }
        LockType.handleLockType(firstLock.type(), v);
    }

    private void pushTarget(PageElement targetPage) {
        if (targetPage == null)
            return;
        // The target is cast to ContentElement.ContentElementValue for the detail controller; the
        // list controller becomes its target controller and its router shows the screen.
        Controller predictionDetail = new PredictionDetailController((ContentElement.ContentElementValue) targetPage);
        predictionDetail.setTargetController(controller);
        controller.getRouter().pushController(RouterTransaction.with(predictionDetail));
    }

    private void bindSponsor(RewardPackage.Sponsor sponsor) {
        if (sponsor == null) {
            setSponsorVisibility(View.INVISIBLE);
        } else {
            setSponsorVisibility(View.VISIBLE);
            // An empty or null logo hides the image and divider but keeps the sponsor title
            // visible.
            if (sponsor.logo() == null || sponsor.logo().equals("")){
                sponsorImage.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            else {
                imageBinder.bind(AppUtils.getImageByUrl(sponsor.logo(), null));
            }
        }
        divider.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground));

    }

    private void setSponsorVisibility(int visibility) {
        sponsorImage.setVisibility(visibility);
        divider.setVisibility(visibility);
        sponsorTitle.setVisibility(visibility);
    }

    private void setupRewards(List<Reward> rewards) {
        rewardsAdapter = new RewardPackageAdapter(rewards);
        rewardsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the list already
        // has an OnFlingListener, which a previous bind on this recycled row would have left, so
        // it is cleared first.
        rewardsList.setOnFlingListener(null);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rewardsList);
        rewardsList.setAdapter(rewardsAdapter);
    }

    private class PackageTouchListener implements GestureDetector.OnGestureListener, View.OnTouchListener {
        private GestureDetector gestureDetector;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector is created lazily on the first touch, from the touched view's context.
            if (gestureDetector == null){
                gestureDetector = new GestureDetector(v.getContext(), this);
            }
            gestureDetector.onTouchEvent(event);
            // Analytics fire on each touch event passed in, including moves, not once per tap.
            App.environment().analytics().predictionAnalytics().predictionPackagesItem(rewardPackage.id());
            // Returning false lets the RecyclerView still handle scrolling and flinging.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap turns into a click on the rewards list, which opens the target through
            // onRewardsClick.
            rewardsList.performClick();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    private class TimerCancelListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Cancelling and clearing the field lets a later locked bind start a fresh timer
            // through startAutoScroll.
            try {
                if (autoScrollTimer != null) {
                    autoScrollTimer.cancel();
                }
                autoScrollTimer = null;
            } catch (Exception ignore) {

            }
        }
    }

    // Scrolls the rewards list back and forth between its first and last item.
    private class AutoScrollTask extends TimerTask {
        boolean forward = true;
        int position = 0;

        @Override
        public void run() {
            // Direction flips only at the ends: with 3 rewards the positions run 0, 1, 2, 1, 0, 1
            // and so on.
            if (position == 0){
                forward = true;
            }else if(position == rewardPackage.rewards().size() - 1){
                forward = false;
            }
            // run executes on the Timer thread, so the scroll is posted to the list's UI thread;
            // target is copied because position changes right after.
            final int target = position;
            rewardsList.post(() -> rewardsList.smoothScrollToPosition(target));
            position = forward ? position + 1 : position - 1;
        }
    }
}
