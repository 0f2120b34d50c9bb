package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.division.local.DivisionBinder;
import com.lanravia.universe.division.local.DivisionPagerAdapter;
import com.lanravia.universe.division.local.Division;

import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.controller.BaseController;
import app.controller.ToolbarController;
import tabs.TabbedDivisionHolder;
import app.factory2.ViewUtils;
import toolbar.ExtraToolbarHeightProvider;
import app.net.ApiClient;
import app.operation.OperationTask;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.target.PageFlag;
import app.toolbar.AppToolbar;
import app.toolbar.ToolbarContainer;

import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import java.util.List;

/**
 * Loads a Division from the element's URL and shows its tabs through child routers. Controller
 * results are forwarded to each tab's root controller.
 */
public class TabsController extends LoadingContentController<Division> implements ExtraToolbarHeightProvider {

    private DefaultLoadingView loadingView;
    /**
     * Latest response. It may be null when a response arrives without content.
     */
    private Division content;

    public TabsController(ContentElement contentElement) {
        super(contentElement);
    }

    public TabsController(Bundle args) {
        super(args);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Child routers that come back from saved state still bound to a view container are
        // removed. Only container-less child routers survive a restore.
        detachChildRouters();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The loading view starts stopped. provideOperation starts it when a load begins.
        loadingView = new DefaultLoadingView(ViewUtils.findRequired(view, com.lanravia.medal.R.id.loading));
        loadingView.stop();
    }

    @Override
    public void onResponse(Division response) {
        super.onResponse(response);
        content = response;
        // Options need both content and a toolbar. The toolbar is assumed to be an AppToolbar.
        if (content != null && getToolbarProvider() != null) {
            bindOptions((AppToolbar) getToolbarProvider().getToolbar(), content);
        }
    }

    @Override
    protected OperationTask<Division> provideOperation(ContentElement contentElement, Callback<Division> c) {
        // Must run before loadingView.start(): when onViewCreated has not yet created the loading
        // view, this call creates it.
        notifyTargetController();
        loadingView.start();
        //load controller data from given url
        Sword request = Sword.<Division>builder()
                .request(ApiClient.getRequest(contentElement.url()))
                .type(PageElement.class)
                .callback(c)
                .build();
        // The instance id ties the running task to this controller.
        return new OperationTask<>(getInstanceId(), request);
    }

    // creates the loading view if it is missing and places it below the toolbar
    private void notifyTargetController() {
        // The toolbar padding below is applied only when the loading view is created here. If
        // onViewCreated already created it, this method does nothing.
        if (loadingView == null) {
            loadingView = new DefaultLoadingView(ViewUtils.findRequired(view(), com.lanravia.medal.R.id.loading));
            loadingView.stop();
        } else {
            return;
        }
        ToolbarHost toolbarHost = getToolbarProvider();
        if (toolbarHost != null) {
            // Top padding equal to the full toolbar height keeps the spinner out from under the
            // toolbar.
            loadingView.view().setPadding(0, toolbarHost.getTotalHeight(), 0, 0);
        }
    }

    private void detachChildRouters() {
        // A container id of 0 means no container. In that case there are no bound child routers to
        // clear.
        if (getRouter() == null) return;
        if (getRouter().getContainerId() == 0) return;

        List<Router> stackedChildRouters = getChildRouters();
        // remove every child router that is bound to a container
        for (Router childRouter : stackedChildRouters) {
            if (childRouter == null) continue;
            if (childRouter.getContainerId() == 0) continue;
            removeChildRouter(childRouter);
        }
    }

    @Override
    protected void clearCache(ContentElement contentElement) {
        super.clearCache(contentElement);
        // With a refresh interval set, existing tab routers are kept. Only a cache clear without
        // one drops them.
        if (contentElement.refreshInterval() == null) detachChildRouters();
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater i, ViewGroup toolbarContainer) {
        //inflate new toolbar from given toolbar container
        View toolbarView = i.inflate(com.lanravia.universe.division.R.layout.uv_division_toolbar, toolbarContainer, false);
        ToolbarContainer toolbar = new TabbedDivisionHolder(toolbarView);
        //show shadow according to element property
        toolbar.enableShadow(element().flags().has(PageFlag.TOOLBAR_SHADOW_VISIBLE));
        return toolbar;
    }

    @Override
    public int getExtraToolbarHeight() {
        Controller parentController = getParentController();
        //if parent controller is from type TabsController we need to augment toolbar height
        if (parentController == null || !(parentController instanceof TabsController)) return 0;
        else {
            // Assumes content has been bound, so the binder is a DivisionBinder.
            View vgTabsContainer = ((DivisionBinder) getBinder()).vgTabsContainer();
            //we call measure on view, to know it's height correctly
            vgTabsContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return vgTabsContainer.getMeasuredHeight();
        }
    }

    @Override
    public void bind(ContentElement element) {
        super.bind(element);
        // Runs after super.bind so the binder it reads is the freshly bound one.
        applyToolbar(getBinder());
    }

    @Override
    public void onControllerResult(int requestCode, Bundle result) {
        super.onControllerResult(requestCode, result);
        DivisionBinder binder = (DivisionBinder) getBinder();
        //if we have no inflated content (Division Binder), ignore
        if (binder == null) return;
        //get adapter associated with given view (map it to tab index)
        DivisionPagerAdapter adapter = (DivisionPagerAdapter) binder.vpTabs().getAdapter();
        //there is no adapter, do nothing
        if (adapter == null) return;
        //iterate views
        for (int i = 0; i < adapter.getCount(); i++) {
            //get child router for every index
            Router childRouter = adapter.getRouter(i);
            //empty router? continue
            if (childRouter == null) continue;
            //grab backstack
            List<RouterTransaction> backstack = childRouter.getBackstack();
            //empty backstack? continue
            if (backstack.size() == 0) continue;
            //if tre exist a controller in the first index, cast it to BaseController and propagate the result
            Controller controller = backstack.get(0).controller();
            // Only the root entry of each tab's backstack gets the result. Controllers pushed
            // above it do not.
            if (controller instanceof ToolbarController) {
                ((BaseController) controller).onControllerResult(requestCode, result);
            }
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }
}
