/*
 * Binds a PrizeList to a list screen that has two extra layers. One is a cover container, filled
 * with a WinnerPrizeCoverBinder for the list's winner cover. The other is a floating container
 * that is filled only when the list has a floating element. A scroll listener fades the floating
 * container out when the user scrolls down or the soft keyboard is taking text, and fades it back
 * in when the user scrolls up. Separately, when the controller asks for an overlay toolbar, the
 * toolbar and status bar are made transparent.
 */
package app.ads.model;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.list.ListBinder;

import app.binder.Binder2;
import app.controller.ToolbarController;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageFlag;

public abstract class WinnerListBinder extends ListBinder<PrizeList> {

    public abstract FrameLayout floatingElementContainer();

    public abstract FrameLayout coverElementContainer();

    /**
     * builder(builder, view) first fills in the base list fields. The two containers are then
     * looked up with findRequired before build runs.
     */
    public static WinnerListBinder create(View view) {
        WinnerListBinderBuilder builder = builder();
        builder(builder, view);
        builder.floatingElementContainer((FrameLayout)ViewUtils.findRequired(view, R.id.floating_container))
        .coverElementContainer((FrameLayout)ViewUtils.findRequired(view, R.id.cover_container));
        return builder.build();
    }

    public static WinnerListBinderBuilder builder() {
        return new LeaderBoardBinderValue.Builder();
    }

    PrizeList boundItem;
    /**
     * Set only by applyToolbar. applyController dereferences it on the overlay path, so
     * applyToolbar must run before it there.
     */
    ToolbarHost toolbar;
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void bind(PrizeList prizeList) {
        super.bind(prizeList);
        boundItem = prizeList;
        // Fetched before the gone check and handed to the scroll listener, which asks it whether
        // text input is active.
        InputMethodManager inputMethodManager = (InputMethodManager) view().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // When this returns true, the rest of the bind is skipped. The cover and floating element
        // are not rebound, and the previous scroll listener stays attached.
        if (ViewUtils.gone(view(), prizeList))
            return;

        // Cleared on every bind so a rebind does not stack a second floating view. It is cleared
        // even when the new list has no floating element.
        floatingElementContainer().removeAllViews();

        bindWinnerPrizeCover(prizeList);

        if (prizeList.floatingElement() != null) {
            bindFloatingElement(prizeList);
            setFloatingClickListener(prizeList);
        }

        addScrollListener(inputMethodManager);

        recyclerView().setPadding(0, 0, 0, 0);
    }

    private void bindWinnerPrizeCover(PrizeList prizeList) {
        coverElementContainer().removeAllViews();
        // The binder AtomViews returns for the cover atom is cast directly to
        // WinnerPrizeCoverBinder. Any other binder type here throws ClassCastException.
        WinnerPrizeCoverBinder coverBinder = (WinnerPrizeCoverBinder) AtomViews.binder(prizeList.winnerPrizeCover().atom(), InflationParam.attached(LayoutInflater.from(coverElementContainer().getContext()), coverElementContainer()));
        coverBinder.bind(prizeList.winnerPrizeCover());
    }

    @Override
    public void applyToolbar(ToolbarHost toolbarHost) {
        toolbar = toolbarHost;
    }

    @Override
    public void applyController(Controller controller) {
        // Both conditions must hold: the controller is a ToolbarController, and its element
        // carries OVERLAY_TOOLBAR. Otherwise the toolbar colors are left as they are.
        if (controller instanceof ToolbarController && ((ToolbarController) controller).element().flags().has(PageFlag.OVERLAY_TOOLBAR)) {
            toolbar.getToolbar().getView().setBackgroundColor(Color.TRANSPARENT);
            toolbar.getStatusBar().setBackgroundColor(Color.TRANSPARENT);
            // The invalidate calls are posted so they run on a later pass of the toolbar view's
            // message queue, after the background changes above.
            toolbar.getToolbar().getView().post(new Runnable() {
                @Override
                public void run() {
                    toolbar.getToolbar().getView().invalidate();
                    toolbar.getStatusBar().invalidate();
                }
            });
        }
    }

    private void bindFloatingElement(PrizeList prizeList) {
        // A scrollToPosition of -1 means no target. For example, with 10 elements, positions 0 to
        // 10 pass this check and the floating element is inflated, while -1 leaves the container
        // empty.
        if (prizeList.scrollToPosition() != -1 && prizeList.scrollToPosition() <= prizeList.elements().size()) {
            Binder2 scoreBinder =
                    AtomViews.binder(prizeList.floatingElement().atom(),
                            InflationParam.attached(
                                    LayoutInflater.from(floatingElementContainer().getContext()),
                                    floatingElementContainer()));
            scoreBinder.bind(prizeList.floatingElement());
        }
    }

    private void setFloatingClickListener(final PrizeList prizeList) {
        floatingElementContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls only for a valid target, but the container is hidden on every click
                // either way.
                if (prizeList.scrollToPosition() != -1 && prizeList.scrollToPosition() <= prizeList.elements().size())
                    recyclerView().smoothScrollToPosition(prizeList.scrollToPosition());
                floatingElementContainer().setVisibility(View.GONE);
            }
        });
    }

    private void addScrollListener(final InputMethodManager inputMethodManager) {
        // The listener of an earlier bind is removed first, so listeners do not pile up.
        if (scrollListener != null) {
            recyclerView().removeOnScrollListener(scrollListener);
        }
        recyclerView().addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (scrolling down) hides a visible container, and a negative dy
                // (scrolling up) shows a hidden one. A dy of 0 does neither.
                if (dy > 0) {
                    if (floatingElementContainer().getVisibility() == View.VISIBLE)
                        hideFloatingElement();
                } else if (dy < 0) {
                    if (floatingElementContainer().getVisibility() != View.VISIBLE)
                        populateAdapter();
                }
                // This check runs after the direction check. So when text input is active, the
                // container ends up hidden, even if the line above had just shown it.
                if (inputMethodManager.isAcceptingText())
                    hideFloatingElement();
            }
        });
    }

    private void populateAdapter() {
        // Fades in from fully transparent to opaque over 500 ms. The container is made VISIBLE
        // before the animation starts.
        AlphaAnimation hideAnimation = new AlphaAnimation(0.0f, 1.0f);
        hideAnimation.setDuration(500);
        floatingElementContainer().setAnimation(hideAnimation);
        floatingElementContainer().setVisibility(View.VISIBLE);
        hideAnimation.start();
    }

    private void hideFloatingElement() {
        // Fades out over 500 ms, but the visibility is set to GONE at once.
        AlphaAnimation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(500);
        floatingElementContainer().setAnimation(hideAnimation);
        floatingElementContainer().setVisibility(View.GONE);
        hideAnimation.start();
    }

    public static abstract class WinnerListBinderBuilder extends ListViewBuilder<WinnerListBinderBuilder, WinnerListBinder> {
        public abstract WinnerListBinderBuilder floatingElementContainer(FrameLayout view);

        public abstract WinnerListBinderBuilder coverElementContainer(FrameLayout view);
    }
}
