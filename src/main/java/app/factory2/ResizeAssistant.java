/*
 * Watches global layout of the activity's first content child and resizes it so its height follows
 * the visible window area, for example when part of the window is covered. assistActivity attaches
 * the listener, and the instance stays reachable through that listener.
 */
package app.factory2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lanravia.nargeel.rtlizer.util.LocaleUtils;

public class ResizeAssistant {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int statusBarHeight;
    private int lastHeight;

    private ResizeAssistant(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        statusBarHeight = LocaleUtils.getStatusBarHeight(activity.getResources());
    }

    public static void assistActivity(Activity activityRootView) {
        new ResizeAssistant(activityRootView);
    }

    // Shrinks the content view to the visible area when more than a quarter of the parent is covered.
    private void adjustLayout() {
        int newHeight = visibleHeight();
        if (newHeight != lastHeight) {
            int contentParent = ((View) contentView.getParent()).getHeight();
            // oldHeight is the covered amount, the parent height minus the visible height. With a
            // 2000 px parent and 1200 visible, 800 > 500, so the view is set to 1200. With 1900
            // visible, 100 <= 500, so it is restored to 2000.
            int oldHeight = contentParent - newHeight;
            if (oldHeight > contentParent / 4) {
                contentParams.height = contentParent - oldHeight;
            } else {
                contentParams.height = contentParent;
            }
            contentView.requestLayout();
            // Remembering the height means a later layout pass with the same visible area, such as
            // the one triggered by requestLayout above, changes nothing.
            lastHeight = newHeight;
        }
    }

    private int visibleHeight() {
        Rect visibleArea = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleArea);
        int visibleHeight = visibleArea.bottom - visibleArea.top;
        return visibleHeight + statusBarHeight;
    }
}
