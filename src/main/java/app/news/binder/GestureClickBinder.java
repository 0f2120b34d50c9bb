/*
 * Routes every touch on one view through a GestureDetector so that only a completed single tap
 * reaches the click listener. The constructor only stores the view and listener, and nothing is
 * attached until build() is called.
 */
package app.news.binder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureClickBinder {

    private View view;
    private View.OnClickListener clickListener;

    public GestureClickBinder(View view, View.OnClickListener clickListener) {
        this.view = view;
        this.clickListener = clickListener;
    }

    public void build() {
        // The detector is final so the touch listener below can capture it; onSingleTapUp fires
        // when the finger lifts before the gesture has become a scroll or long press.
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The listener receives the bound view rather than the MotionEvent, as an ordinary
                // click callback would.
                clickListener.onClick(view);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public void onShowPress(MotionEvent e) {

            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, so the view's own onTouchEvent never runs
                // and click or long-click listeners set directly on the view are not reached,
                // while the detector still sees the whole down-to-up sequence.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }
}
