package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentElement;
import app.target.PageFlag;
import app.toolbar.ToolbarContainer;

import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.medal.R;

/**
 * A {@link TabsController} that sets a custom layout for its toolbar, and shows a shadow
 * under the toolbar when the element's flags ask for it.
 */
public class BasicToolbarController extends TabsController {

    public BasicToolbarController(ContentElement contentElement) {
        super(contentElement);
    }

    public BasicToolbarController(Bundle args) {
        super(args);
    }

    /**
     * Replaces the tabbed toolbar of TabsController with a plain ToolbarContainer on the basic
     * wrapper layout, so no tab strip comes with this toolbar.
     */
    @Override
    protected ToolbarHost provideToolbar(LayoutInflater i, ViewGroup toolbarContainer) {
        //inflate new toolbar from given toolbar container
        View toolbarView = i.inflate(R.layout.nr_toolbar_basic_wrapper, toolbarContainer, false);
        ToolbarContainer toolbar = new ToolbarContainer(toolbarView);
        //show shadow according to element property
        toolbar.enableShadow(element().flags().has(PageFlag.TOOLBAR_SHADOW_VISIBLE));
        return toolbar;
    }

    /**
     * Always 0, even when nested in a TabsController, because this toolbar has no tab strip to
     * measure.
     */
    @Override
    public int getExtraToolbarHeight() {
        return 0;
    }
}
