/*
 * Runs one Lottie menu item that switches between an active and a deactive animation and opens a
 * page when tapped. The constructor calls setUp, which seeds the shared local active flag, loads
 * the matching JSON through swapAnimation and picks a target with resolveNavTarget. A tap plays
 * the animation, and navigateAfterDelay opens the target after 300 ms and registers a ListFragment
 * callback. That callback flips the flag, swaps and replays the animation and picks the target
 * again.
 */
package app.ads3;

import app.ads3.LottieAnimSet.LottieSource;
import app.bottomsheet.ListFragment;
import app.bottomsheet.ResponseCallback;
import app.bottomsheet.TeamFollowItem;
import app.message.json.PushService;
import app.atom.Universe;
import app.target.PageElement;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class AnimatedMenuItem {

    private LottieAnimSet animation;
    private LottieAnimationView animationView;
    /**
     * Picks the JSON for the next swapAnimation: false loads the active entry and true loads the
     * deactive one. Each swap inverts it.
     */
    private Boolean showingActive;
    private String currentJson;
    private PageElement navTarget;
    /**
     * Guards the delayed runnable so that a tap navigates at most once. Each accepted tap resets
     * it to false.
     */
    private boolean navigated = false;

    AnimatedMenuItem(LottieAnimSet lottieAnimSet, LottieAnimationView lottieAnimationView) {
        animation = lottieAnimSet;
        animationView = lottieAnimationView;
        setUp();
    }

    /**
     * Matches case-insensitively by substring, so the name "star" also matches an entry named
     * "BigStar". The first match in list order wins, and with no match get(0) throws
     * IndexOutOfBoundsException.
     */
    private static LottieSource findByName(List<LottieSource> lotties, String name) {
        String lowerName = name.toLowerCase();
        List<LottieSource> candidates = new ArrayList<>();
        for (LottieSource entry : lotties) {
            if (entry.lottieName().toLowerCase().contains(lowerName)) {
                candidates.add(entry);
            }
        }
        return candidates.get(0);
    }

    private void setUp() {
        // The flag is seeded from isActiveItem only while it is still null, so a value already
        // set, for example by an earlier response, is kept.
        if (animation.peekLocalActiveAnim() == null) {
            animation.setLocalActiveAnim(animation.isActiveItem());
        }
        showingActive = animation.peekLocalActiveAnim();

        // Example: a local flag of true makes showingActive true, so the deactive JSON is loaded
        // and showingActive ends false.
        animationView = swapAnimation();
        resolveNavTarget();

        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static flag is shared by every item. While it is set, all clicks are
                // ignored, and here onAnimationEnd or onAnimationCancel clears it.
                if (LottieAnimSet.isAnimEnabled()) {
                    return;
                }
                LottieAnimSet.setAnimEnabled(true);
                navigated = false;
                AnimatedMenuItem.this.animationView.playAnimation();
                AnimatedMenuItem.this.animationView.setRepeatCount(2);
                navigateAfterDelay();
                AnimatedMenuItem.this.animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LottieAnimSet.setAnimEnabled(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        LottieAnimSet.setAnimEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // This flip undoes the flip inside swapAnimation. showingActive therefore
                        // ends unchanged, and the JSON from the most recent swap is loaded again.
                        showingActive = !showingActive;
                        animationView = swapAnimation();
                    }
                });
            }
        });
    }

    private void resolveNavTarget() {
        // Sets which page this item navigates to based on current active state
        if (!animation.peekLocalActiveAnim()) {
            navTarget = animation.activeAnim().target();
        } else {
            navTarget = animation.deactiveAnim().target();
        }
    }

    /**
     * Returns the same view it was given, so callers that reassign animationView keep the same
     * instance with new JSON.
     */
    private LottieAnimationView swapAnimation() {
        LottieAnimationView view = animationView;
        if (!showingActive) {
            currentJson = findByName(LottieAnimSet.getLotties(), animation.activeAnim().lottieName()).lottieValue();
        } else {
            currentJson = findByName(LottieAnimSet.getLotties(), animation.deactiveAnim().lottieName()).lottieValue();
        }
        showingActive = !showingActive;
        view.setAnimationFromJson(currentJson);
        return view;
    }

    private void navigateAfterDelay() {
        // A Handler made with no arguments uses the looper of the calling thread, here the thread
        // that delivered the click. The runnable therefore runs on that thread after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigated) {
                    return;
                }
                Universe.navigator(navTarget).navigate();

                // Flip the item's state once the opened page reports back
                ListFragment.setListener(new ResponseCallback() {
                    @Override
                    public void onResponse(TeamFollowItem response) {
                        // The flag is flipped before resolveNavTarget reads it, so the new target
                        // matches the new state.
                        animation.setLocalActiveAnim(!animation.peekLocalActiveAnim());
                        animationView = swapAnimation();
                        animationView.playAnimation();
                        resolveNavTarget();
                        // The listener is removed before the null check, so a null response still
                        // unregisters it. Only a non-null response changes push subscriptions.
                        ListFragment.removeListener();
                        if (response == null) {
                            return;
                        }
                        PushService.get().changeSubscription(response.channels());
                    }

                    @Override
                    public void onFailure() {
                    }
                });

                navigated = true;
            }
        }, 300);
    }
}
