/*
 * Implements ToolbarHost over a wrapper layout holding the status bar, toolbar and shadow views,
 * found once in the constructor. Shadow show and hide calls are gated by shadowEnabled. Heights
 * are read from the laid-out views, and a view is measured when it has no height yet.
 */
package app.toolbar;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.nargeel.toolbar.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.nargeel.toolbar.view.StatusBarView;

public class ToolbarContainer extends ToolbarHost
{
    private ViewGroup wrapper;
    private AppToolbar toolbar;
    private StatusBarView statusBar;
    private View shadow;
    private boolean shadowEnabled;

    public ToolbarContainer(View toolbarWrapper)
    {
        wrapper = (ViewGroup) toolbarWrapper;
        toolbar = new AppToolbar(toolbarWrapper.findViewById(R.id.toolbar));
        statusBar = (StatusBarView) toolbarWrapper.findViewById(R.id.status_bar);
        shadow = toolbarWrapper.findViewById(R.id.shadow);
    }

    @Override
    public ViewGroup getWrapper()
    {
        return wrapper;
    }

    @Override
    public AppToolbar getToolbar()
    {
        return toolbar;
    }

    @Override
    public StatusBarView getStatusBar()
    {
        return statusBar;
    }

    @Override
    public View getShadow()
    {
        return shadow;
    }

    public boolean isShadowEnabled()
    {
        return shadowEnabled;
    }

    @Override
    public void enableShadow(boolean enable)
    {
        shadowEnabled = enable;
        updateShadow(enable);
    }

    @Override
    public void setShadowVisibility(boolean show)
    {
        // Scroll-driven show and hide requests are ignored until enableShadow(true), while
        // enableShadow itself always applies.
        if (!shadowEnabled)
        {
            return;
        }
        updateShadow(show);
    }

    private void updateShadow(boolean visible)
    {
        if (shadow != null)
        {
            shadow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getTotalHeight()
    {
        int statusBarHeight = getStatusBar().getHeight();
        // A zero height means no layout pass yet, so the view is measured with no constraints and
        // its measured height is used instead.
        if (statusBarHeight == 0)
        {
            getStatusBar().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            statusBarHeight = getStatusBar().getMeasuredHeight();
        }

        View toolbarView = getToolbar().getView();
        int toolbarHeight = toolbarView.getHeight();
        if (toolbarHeight == 0)
        {
            toolbarView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            toolbarHeight = toolbarView.getMeasuredHeight();
        }
        return statusBarHeight + toolbarHeight;
    }

    @Override
    public int getScrollableHeight()
    {
        // Only the toolbar's own height, excluding the status bar, so scrolling hides the toolbar
        // by exactly this much. It is 0 before layout.
        View toolbarView = toolbar.getView();
        int toolbarContentHeight = toolbarView.getHeight();
        return toolbarContentHeight;
    }

    @Override
    public View getMovingView()
    {
        // the toolbar's parent view is moved as a whole
        return (View) getToolbar().getView().getParent();
    }
}
