/*
 * Builds each page's root view from a content view plus a toolbar, status bar or a toolbar shared
 * by the parent, as the element's PageFlag values choose. onCreateView builds the view in this
 * order: root, createView, toolbar, then onViewCreated and bind(element()). While that runs,
 * creatingView and rootView let view() return the unattached root. Subclasses pass their binders
 * to applyBinder, which computes the height the content must leave free at the top. The controller
 * also handles back presses according to the element's flags.
 */
package app.controller;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.medal.R;

import app.binder.Binder2;
import app.element4.HasColors;
import app.element4.HasTitle;
import app.factory2.AtomViews;
import app.flag.Flags;
import app.inflate.InflationParam;
import app.menu2.Option;
import app.navigation.DrawerNavigator;
import app.navigation.ViewExecutor;
import app.target.PageElement;
import app.target.PageFlag;
import app.toolbar.AppToolbar;
import app.toolbar.ToolbarContainer;
import toolbar.ExtraToolbarHeightProvider;
import toolbar.PreBindable;
import toolbar.ToolbarApplicable;
import toolbar.ToolbarHeightListener;
import toolbar.ToolbarProviderOwner;

public abstract class ToolbarController<E extends PageElement> extends BaseController<E> implements ToolbarProviderOwner {

    /**
     * Either built here or taken from a ToolbarProviderOwner parent; null when the page has no
     * toolbar.
     */
    private ToolbarHost toolbar;
    private View statusBar;
    private View rootView;
    /**
     * True only inside onCreateView, while Conductor's getView() does not yet return the new root.
     */
    private boolean creatingView;

    public ToolbarController(E element) {
        super(element);
    }

    public ToolbarController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        creatingView = true;
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.uv_conductor_root_view, container, false);
        rootView = root;
        // OVERLAY pages drop the root layout's background.
        if (element().flags().has(PageFlag.OVERLAY))
            ViewCompat.setBackground(root, null);

        // The content gets the Conductor container as its parent for inflation, but is added to
        // the root.
        View view = createView(inflater, container);
        root.addView(view);


        Controller parentController = getParentController();
        // Nested controllers reuse the parent's toolbar and build neither a toolbar nor a status
        // bar of their own.
        if (parentController != null && parentController instanceof ToolbarProviderOwner) {
            this.toolbar = ((ToolbarProviderOwner) parentController).getToolbarProvider();
        } else {
            if (element().flags().has(PageFlag.NO_TOOLBAR)) {
                // NO_TOOLBAR pages still get a status bar view, whose height applyToolbar later
                // reads.
                statusBar = inflater.inflate(R.layout.nr_status_bar, root, false);
                root.addView(statusBar);
            } else {
                this.toolbar = provideToolbar(inflater, root);

                if (toolbar != null) {
                    ((AppToolbar) toolbar.getToolbar()).setOnNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DrawerNavigator navigator = new DrawerNavigator();
                            navigator.open();
                        }
                    });
                    statusBar = toolbar.getStatusBar();
                    bindToolbarProvider(toolbar);

                    // Added after the content, so the toolbar wrapper is the last child of the
                    // root.
                    root.addView(toolbar.getWrapper());
                }
            }
        }
        // Runs after the toolbar or status bar is set up, so a subclass's applyBinder can measure
        // them, and before bind.
        onViewCreated(view);

        bind(element());
        creatingView = false;
        // Cleared so that view() goes back to Conductor's getView() once the root is returned.
        rootView = null;

        return root;
    }

    protected void checkElementAttribute() {
    }

    @Override
    public void bind(E element) {
        super.bind(element);
    }

    /**
     * Returns the page content; the returned view is placed inside the root view, which also holds
     * the toolbar.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected void onViewCreated(@NonNull View view) {
    }

    // Creates a toolbar
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // The shadow follows the TOOLBAR_SHADOW_VISIBLE flag.
        ToolbarContainer toolbarContainer = new ToolbarContainer(inflater.inflate(R.layout.nr_toolbar_basic_wrapper, container, false));
        toolbarContainer.enableShadow(element().flags().has(PageFlag.TOOLBAR_SHADOW_VISIBLE));
        return toolbarContainer;
    }

    protected void bindToolbarProvider(ToolbarHost toolbarHost) {
        // Toolbars other than AppToolbar are left as they are.
        if (!(toolbarHost.getToolbar() instanceof AppToolbar)) {
            return;
        }
        AppToolbar toolbar = (AppToolbar) toolbarHost.getToolbar();

        if (element() instanceof HasTitle) {
            String title = ((HasTitle) element()).title();
            // A null title is shown as an empty string.
            if (title == null) {
                title = "";
            }
            toolbar.setTitle(title);
        }
        if (element() instanceof HasColors) {
            if (((HasColors) element()).color() != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // one color is used for both the text and the navigation icon.
                toolbar.setTextColor(Color.parseColor(((HasColors) element()).color()));
                toolbar.setNavigationColor(Color.parseColor(((HasColors) element()).color()));
            }
            if (((HasColors) element()).backColor() != null) {
                toolbar.getView().setBackgroundColor(Color.parseColor(((HasColors) element()).backColor()));
            }
        }
        bindOptions(toolbar, element());
        // The first controller in the stack shows no up arrow; deeper ones get one that triggers
        // the activity's back handling.
        if (getRouter().getBackstackSize() == 1) {
            toolbar.setNavigationAsUp(false);
        } else {
            toolbar.setNavigationAsUp(true);
            toolbar.setOnNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    protected void bindOptions(AppToolbar toolbar, PageElement page) {
        // With no options the existing menu is kept; otherwise it is cleared and rebuilt.
        if (page.options() == null) {
            return;
        }
        toolbar.clearMenu();
        for (int i = 0; i < page.options().size(); i++) {
            // view() works here during onCreateView because it returns rootView while creatingView
            // is set.
            InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), toolbar.getMenuGroup());
            Binder2 binder2 = AtomViews.binder(page.options().get(i).atom(), inflationParam);
            if (page.options().get(i) instanceof Option) {
                // LOGO options become the toolbar logo; every other option, and any item that is
                // not an Option, is added as a menu item, and each is bound after being placed.
                if (((Option) page.options().get(i)).optionType() == Option.OptionType.LOGO) {
                    toolbar.setLogo(binder2.view());
                } else {
                    toolbar.addMenuItem(binder2.view());
                }
            } else {
                toolbar.addMenuItem(binder2.view());
            }
            binder2.bind(page.options().get(i));
        }
    }

    @Override
    public ToolbarHost getToolbarProvider() {
        return toolbar;
    }

    public E getElement() {
        return this.element();
    }

    @NonNull
    @Override
    public View view() {
        View view = this.rootView;
        // During creation this returns the unattached root; outside creation it requires a live
        // view and throws otherwise.
        if (creatingView) {
            return view;
        }
        View superView = getView();
        if (superView == null) {
            throw new RuntimeException("this controller's view is not available right now");
        }
        return superView;
    }

    public void executeOnView(ViewExecutor executor) {
        View view = this.rootView;
        if (view == null) {
            view = getView();
            // With no view the task is dropped silently.
            if (view == null) return;
        }
        // On the main thread the task runs at once; from other threads it is posted to the view's
        // queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(view);
        } else {
            view.post(new ViewTaskRunner(executor));
        }
    }

    protected final void applyBinder(Binder2 binder2) {
        // Order: preBind with the element, then toolbar height and toolbar, then the controller
        // itself.
        if (binder2 instanceof PreBindable) {
            ((PreBindable) binder2).preBind(element());
        }

        applyToolbar(binder2);

        if (binder2 instanceof ControllerAware) {
            ((ControllerAware) binder2).applyController(this);
        }
    }

    private class ViewTaskRunner implements Runnable {

        private final ViewExecutor executor;

        public ViewTaskRunner(ViewExecutor executor) {
            this.executor = executor;
        }

        @Override
        public void run() {
            // The view is looked up again when the posted task runs, since it may have been
            // destroyed after posting.
            View view = rootView;
            if (view == null) {
                view = getView();
                if (view == null) return;
            }
            executor.execute(view);
        }
    }

    protected void applyToolbar(Binder2 binder2) {
        int totalHeight = 0;
        if (this.toolbar == null) {
            if (statusBar != null) {
                totalHeight = statusBar.getHeight();
                if (totalHeight == 0) {
                    // Before layout the status bar's height is 0, so it is measured with
                    // UNSPECIFIED specs to get its natural height.
                    statusBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    totalHeight = statusBar.getMeasuredHeight();
                }
            }
        } else {
            totalHeight = toolbar.getTotalHeight();
            if (element().flags().has(PageFlag.OVERLAY_TOOLBAR)) {
                // OVERLAY_TOOLBAR subtracts the toolbar bar itself so content starts under it; for
                // example total 200 minus a bar of 140 leaves 60.
                totalHeight -= toolbar.getToolbar().getView().getMeasuredHeight();
            }
        }
        Controller cp = getParentController();
        if (cp != null && cp instanceof ExtraToolbarHeightProvider) {
            // A parent providing extra height adds to it, so 60 plus an extra 48 gives 108.
            totalHeight += ((ExtraToolbarHeightProvider) cp).getExtraToolbarHeight();
        }
        applyToolbarHeight(binder2, totalHeight);
        if (toolbar != null && binder2 instanceof ToolbarApplicable) {
            ((ToolbarApplicable) binder2).applyToolbar(toolbar);
        }
    }

    protected void applyToolbarHeight(Binder2 binder, int totalHeight) {
        View view = binder.view();
        // Binders that listen get the height; otherwise only a top-level controller adds it to the
        // view's existing top padding, and a nested one gets nothing.
        if (binder instanceof ToolbarHeightListener) {
            ((ToolbarHeightListener) binder).applyToolbarHeight(totalHeight);
        } else if (getParentController() == null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + totalHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Cleared so the destroyed view tree isn't held by the controller.
        toolbar = null;
        statusBar = null;
        rootView = null;
    }

    @Override
    public boolean handleBack() {
        Flags flags = element().flags();
        // BLOCK_BACK_PRESS is checked first, so it wins when both flags are set.
        if (flags.has(PageFlag.BLOCK_BACK_PRESS)) {
            return true;
        }

        if (flags.has(PageFlag.BACK_PRESS_CLOSE_APP)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            // The press is consumed even if there is no activity to finish.
            return true;
        }

        return super.handleBack();
    }
}
