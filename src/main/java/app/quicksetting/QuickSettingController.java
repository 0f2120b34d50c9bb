/*
 * Screen controller that loads a QuickSettings model, binds it through QuickSettingBinder and
 * builds the toolbar from it. provideBinder inflates the layout, and bind keeps the model, the
 * binder and the key views. A recycler listener shows or hides the first toolbar icon as a row
 * tagged vg_continents_map attaches and detaches. onSelected fetches the chosen element's page: an
 * expandable list replaces the sticky list and is saved in a copy of the model with the
 * quick-setting flag cleared, while any other result is navigated to. onAttach replays that saved
 * state when the view returns.
 */
package app.quicksetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.ExceptionDisplay;

import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.element4.HasTitle;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.navigation.ControllerNavigator;
import app.navigation.ViewResponseHandler;
import app.net.ApiClient;
import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;
import app.toolbar.AppToolbar;
import launch.LaunchManager;
import toolbar.ExtraToolbarHeightProvider;

import java.util.List;

@Deprecated
public class QuickSettingController extends LoadingContentController<QuickSettings> implements ExtraToolbarHeightProvider {

    public QuickSettingController(Bundle bundle) {
        super(bundle);
    }

    public QuickSettingController(ContentElement element) {
        super(element);
    }

    @Override
    protected Binder2<QuickSettings> provideBinder(ViewGroup parent, Atom atom) {
        // The root is kept because bind looks up the recycler and both frames in it.
        rootView6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.uv_quick_controller, parent, false);
        parent.addView(rootView6);
        // Starts hidden, so the first toolbar icon stays hidden until the tagged row detaches from
        // the recycler.
        contentVisibility = View.GONE;
        return QuickSettingBinder.create(rootView6);
    }

    @Override
    protected void bindToolbarProvider(ToolbarHost toolbarProvider) {
        if (!(toolbarProvider.getToolbar() instanceof AppToolbar))
            return;
        // Stored so that the recycler listener and onAttach can rebuild the toolbar after
        // contentVisibility changes; for other toolbar types the method returned above without
        // storing it.
        this.toolbarProvider = toolbarProvider;
        toolbar2 = (AppToolbar) toolbarProvider.getToolbar();
        if (element() instanceof HasTitle) {
            String title = ((HasTitle) element()).title();
            if (title == null)
                title = "";
            toolbar2.setTitle(title);
        }
        List<PageElement> userDynamicToolbarIcons = element().options();
        if (userDynamicToolbarIcons != null) {
            // Clearing matters because this method runs again on every visibility change; without
            // it the icons would be added once more each time.
            toolbar2.clearMenu();
            for (int i = 0; i < userDynamicToolbarIcons.size(); i++) {
                Binder2 menuBinder = AtomViews.binder(userDynamicToolbarIcons.get(i).atom(), InflationParam.noAttach(LayoutInflater.from(view().getContext()),
                        toolbar2.getMenuGroup()));
                toolbar2.addMenuItem(menuBinder.view());
                menuBinder.bind(userDynamicToolbarIcons.get(i));
                if (i == 0) {
                    // Only the first option becomes the toggled icon, and its view must be an
                    // ImageView or the cast fails. Its visibility follows contentVisibility.
                    firstMenuIcon = (ImageView) menuBinder.view();
                    firstMenuIcon.setVisibility(contentVisibility);
                    firstMenuIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            firstMenuIcon.setVisibility(View.GONE);
                            // The icon hides itself and scrolls the recycler back to the top,
                            // looking the recycler up from the view when bind has not stored one
                            // yet.
                            if (recycler != null || getView() != null) {
                                if (recycler == null) {
                                    recycler = (RecyclerView) getView().findViewById(R.id.recycler);
                                    if (recycler == null)
                                        return;
                                }
                                LinearLayoutManager layoutManager = ((LinearLayoutManager) recycler.getLayoutManager());
                                if (layoutManager != null)
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        }
                    });
                }
            }
        }
        // When this controller is the only entry on the backstack there is nothing to go back to,
        // so no up arrow is shown; otherwise the arrow closes this controller.
        if (getRouter().getBackstackSize() == 1) {
            toolbar2.setNavigationAsUp(false);
        } else {
            toolbar2.setNavigationAsUp(true);
            toolbar2.setOnNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ControllerNavigator(RouterTransaction.with(QuickSettingController.this)).close(LaunchManager.getCurrent());
                }
            });
        }
    }

    @Override
    public void onResponse(QuickSettings data) {
        super.onResponse(data);
    }

    @Override
    protected void bind(Binder2<QuickSettings> binder, QuickSettings data) {
        super.bind(binder, data);
        model = data;
        binder3 = (QuickSettingBinder) binder;

        recycler = (RecyclerView) rootView6.findViewById(R.id.recycler);
        content1 = (FrameLayout) rootView6.findViewById(R.id.vg_content1);
        content2 = (FrameLayout) rootView6.findViewById(R.id.vg_content2);
        // While the tagged row is attached the first icon is hidden, and once the row detaches it
        // is shown. Each change rebuilds the toolbar so the icon takes the new visibility.
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof RtlRelativeLayout) {
                    if (view.getTag().equals("vg_continents_map")) {
                        contentVisibility = View.GONE;
                        bindToolbarProvider(toolbarProvider);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof RtlRelativeLayout) {
                    if (view.getTag().equals("vg_continents_map")) {
                        contentVisibility = View.VISIBLE;
                        bindToolbarProvider(toolbarProvider);
                    }
                }
            }
        });
    }

    public void onSelected(PageElement element, Boolean isFromSearchPage) {
        // For a quick-setting model, the frames the binder hid are filled and shown again before
        // the page is requested. element1 goes into the frame of the most recently bound binder.
        if (Boolean.TRUE.equals(model.isQuickSetting())) {
            QuickSettingBinder.bindElement1(model.element1());
            content1.setVisibility(View.VISIBLE);
            content2.setVisibility(View.VISIBLE);
        }

        // The element must be a ContentElement; its url is requested and the reply is parsed as a
        // PageElement. A null response shows the retry error, and bindTarget then ignores it.
        Sword.builder(ApiClient.newRequest(((ContentElement) element).url()).build(), PageElement.class, new ViewResponseHandler<PageElement>(this) {

            protected void onResponse(View view, PageElement response) {
                if (response == null)
                    ExceptionDisplay.show(new Exception(AppServices.ResourceUtils.getString(R.string.mdl_st_common_sentence_error_try_again)), view);
                bindTarget(response, isFromSearchPage);
            }

            protected void onFailure(View view, Exception ex) {
                ExceptionDisplay.show(new Exception(AppServices.ResourceUtils.getString(R.string.mdl_st_common_sentence_error_try_again)), view);
            }
        }).build().start();

    }

    private void bindTarget(PageElement target, Boolean isFromSearchPage) {
        if (target == null)
            return;
        // An expandable list is shown in place of the sticky list; any other page element opens
        // through its own navigator.
        if (target instanceof ExpandableItemModel) {
            stickyListElement = (ExpandableItemModel) target;
            stickyListElement.setSearch(isFromSearchPage);
            if (binder3 != null)
                binder3.stickyListBinder().bind(stickyListElement);
            // The copy clears the quick-setting flag and carries the newly loaded list. Rebinding
            // it in onAttach therefore keeps the full list and the frames, instead of collapsing
            // to the first row.
            savedQuickSetting = model.toBuilder().isQuickSetting(false).element1(model.element1()).stickyList(stickyListElement).build();
        } else {
            Universe.navigator(target).navigate();
        }
    }

    private ToolbarHost toolbarProvider;
    private View rootView6;
    private AppToolbar toolbar2;
    /**
     * Holds View.GONE or View.VISIBLE and is applied to the first toolbar icon each time the
     * toolbar is rebuilt.
     */
    private int contentVisibility;
    private ImageView firstMenuIcon;
    /**
     * May stay null until bind runs; the first icon's click handler fills it lazily.
     */
    private RecyclerView recycler;
    private FrameLayout content1;
    private FrameLayout content2;
    /**
     * These three fields hold this instance's last bound model, binder and saved copy.
     */
    private QuickSettings model;
    private QuickSettingBinder binder3;
    /**
     * Holds the last expandable list loaded by bindTarget; onAttach passes it back in with the
     * search flag false.
     */
    private ExpandableItemModel stickyListElement;
    private QuickSettings savedQuickSetting;

    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // State is replayed only for a quick-setting model and only after bind has run, which sets
        // binder3 and model together.
        if (binder3 != null && (model.isQuickSetting() != null && model.isQuickSetting())) {
            // Binding the saved copy also points the static element1 frame reference at this
            // binder's frame before bindElement1 runs below.
            if (savedQuickSetting != null)
                binder3.bind(savedQuickSetting);
            // A null stickyListElement makes bindTarget return at once.
            bindTarget(stickyListElement, false);
            if (content1 != null) {
                QuickSettingBinder.bindElement1(model.element1());
                content1.setVisibility(View.VISIBLE);
                content2.setVisibility(View.VISIBLE);
            }
            // Hides the first icon again and rebuilds the toolbar for the restored screen.
            contentVisibility = View.GONE;
            bindToolbarProvider(toolbarProvider);
        }

    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Keeps element1 in the saved copy in step with the current model.
        if (savedQuickSetting != null) {
            savedQuickSetting = savedQuickSetting.toBuilder().element1(model.element1()).build();
        }
    }

    @Override
    public int getExtraToolbarHeight() {
        return 0;
    }
}
