package com.lanravia.medal.universe.leagueforecast;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-reveal row: the last child is the surface, the first child the view lying under it at
 * the drag edge. Dragging the surface away from that edge (or open()) reveals the under view;
 * past half its width, or with a fling, the row settles open, else closed. Listeners hear the
 * start, every step, the release and the end of each move.
 */
public class SwipeLayout extends FrameLayout {

    /** The edge the under view lies at. */
    public enum DragEdge {
        Left, Right
    }

    public enum OpenStatus {
        Open, Close, Middle
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private DragEdge dragEdge = DragEdge.Right;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /** Surface offset from its resting place, in px: negative when moved left. */
    private int surfaceOffset;
    private OpenStatus lastStatus = OpenStatus.Close;
    /** open() was called before the first layout; applied once the row is laid out. */
    private boolean pendingOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        surfaceOffset = 0;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public OpenStatus getOpenStatus() {
        int distance = getDragDistance();
        if (surfaceOffset == 0 || distance == 0) {
            return OpenStatus.Close;
        }
        return Math.abs(surfaceOffset) >= distance ? OpenStatus.Open : OpenStatus.Middle;
    }

    /** Slides the surface open (at once when the layout has not been laid out yet). */
    public void open() {
        pendingOpen = !ViewCompat.isLaidOut(this);
        moveSurfaceTo(openOffset(), true);
    }

    /** Slides the surface back over the under view. */
    public void close() {
        pendingOpen = false;
        moveSurfaceTo(0, true);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    /** Right edge: the surface moves left to open; left edge: it moves right. */
    private int openOffset() {
        return dragEdge == DragEdge.Right ? -getDragDistance() : getDragDistance();
    }

    private boolean isSwipeEnabled() {
        return dragEdge == DragEdge.Right ? rightSwipeEnabled : leftSwipeEnabled;
    }

    private void moveSurfaceTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && ViewCompat.isLaidOut(this)) {
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            int dx = offset - surfaceOffset;
            surface.offsetLeftAndRight(dx);
            onSurfaceMoved(surface.getLeft(), surface.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int start = dragEdge == DragEdge.Right
                    ? getWidth() - getPaddingRight() - width
                    : getPaddingLeft();
            bottomView.layout(start, bottomView.getTop(), start + width, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && surfaceOffset != 0) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
        if (pendingOpen) {
            pendingOpen = false;
            moveSurfaceTo(openOffset(), false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled() || getBottomView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSwipeEnabled() || getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onSurfaceMoved(int left, int top) {
        surfaceOffset = left - getPaddingLeft();
        OpenStatus status = getOpenStatus();
        if (lastStatus == OpenStatus.Close && status != OpenStatus.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        } else if (lastStatus == OpenStatus.Open && status != OpenStatus.Open) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onUpdate(this, surfaceOffset, top - getPaddingTop());
        }
        if (status == OpenStatus.Open && lastStatus != OpenStatus.Open) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onOpen(this);
        } else if (status == OpenStatus.Close && lastStatus != OpenStatus.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onClose(this);
        }
        lastStatus = status;
        invalidate();
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && isSwipeEnabled();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int rest = getPaddingLeft();
            int distance = getDragDistance();
            if (dragEdge == DragEdge.Right) {
                return Math.max(rest - distance, Math.min(rest, left));
            }
            return Math.max(rest, Math.min(rest + distance, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onSurfaceMoved(left, top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onHandRelease(SwipeLayout.this, xvel, yvel);
            float minFling = dragHelper.getMinVelocity();
            // A fling towards the open side opens, one towards the rest place closes; otherwise
            // the nearer end wins.
            float towardsOpen = dragEdge == DragEdge.Right ? -xvel : xvel;
            boolean open;
            if (towardsOpen > minFling) {
                open = true;
            } else if (towardsOpen < -minFling) {
                open = false;
            } else {
                open = Math.abs(surfaceOffset) > getDragDistance() / 2;
            }
            int target = getPaddingLeft() + (open ? openOffset() : 0);
            if (dragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
