/*
 * Runs a tabbed favorites screen as a Conductor controller. When a push onto the screen finishes,
 * it builds four tab contents from fixed paths and binds them to a tab host. It listens on shared
 * FavoriteEvents streams for edit toggles, plus clicks and tab switches. In response it moves the
 * current tab's list controller into or out of edit mode, pushes a search screen aimed at that
 * tab, or republishes whether the edit button should show. tabHost and loadingView are assigned in
 * onViewCreated and cleared in onDestroyView, so the handlers that use them run inside that
 * window. A separate user observer resets the screen whenever the signed-in user's role differs
 * from the last one recorded.
 */
package app.edit;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentController;
import app.basic.ContentElement;
import app.element4.BasicElement;
import app.favorite6.ContentList;
import app.favorite6.FavoriteTabResponse;
import app.geo.ChannelItem;
import app.atom.Universe;
import app.navigation.DrawerNavigator;
import app.sword.listener.Callback;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.fenvidor.smx.misc.platform.AppServices;

import app.operation.OperationTask;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

public class FavoriteController extends ContentController<FavoriteTabResponse> {

    /**
     * Serialized role last seen by userRoleObserver. It starts at NONE, so the first notification
     * for a user with any other role causes a reset.
     */
    private String userRole = Role.NONE.serializedName();
    private TabsBinder tabHost;
    private DefaultLoadingView loadingView;
    private boolean pending;
    /**
     * List controller that was switched into edit mode. It is kept so that a tab switch or detach
     * can leave edit mode on that same controller after the current tab has changed.
     */
    private FavoriteListController editingController;

    private ViewGroup toolbarContainer;

    /**
     * Does nothing while the role is unchanged. Otherwise it detaches every user observer owned by
     * this controller, resets, stores the new role and only then re-registers itself. The current
     * value redelivered on re-registration therefore compares equal and returns early instead of
     * resetting again.
     */
    private Observer<AppUser> userRoleObserver = new Observer<AppUser>() {

        @Override
        public void onChanged(AppUser appUser) {
            if (Role.forValue(userRole) == UserManager.get().getUserRole()) {
                return;
            }

            UserManager.get().getUser().removeObservers(FavoriteController.this);

            reset();

            userRole = UserManager.get().getUserRole().serializedName();
            UserManager.get().getUser().observe(FavoriteController.this, this);
        }
    };

    /**
     * Toggles edit mode on the visible tab's list controller each time the shared EditElement is
     * published. It ignores events before the view exists or when no tab is current.
     */
    private Observer<EditElement> editElementObserver = new Observer<EditElement>() {
        @Override
        public void onChanged(EditElement editElement) {
            if (tabHost == null) {
                return;
            }

            if (editElement == null) {
                return;
            }

            FavoriteListController controller = tabHost.getCurrentController();
            if (controller == null) {
                return;
            }

            // Leaving edit mode is always allowed, but entering it requires the tab to report
            // canEnterEditMode.
            if (!(editElement.isInEditMode() || controller.canEnterEditMode())) {
                return;
            }

            // Called before the toggle, so isInEditMode being true here means the user pressed
            // done.
            trackEditModeAnalytics(controller, editElement.isInEditMode());

            // When entering edit mode, any loading is stopped first and the controller is
            // remembered so it can be switched back later. When leaving, the controller finishes
            // the edit with the element and the reference is dropped.
            if (!editElement.isInEditMode()) {
                controller.stopLoadingIfAttached();
                editingController = controller;
                editElement.setEditMode(true);
            } else {
                controller.finishEditMode(editElement);
                editingController = null;
            }

        }
    };

    /**
     * Opens the favorite search screen for the current tab's item type.
     */
    private Observer<EditElement> plusClickObserver = new Observer<EditElement>() {
        @Override
        public void onChanged(EditElement element) {

            if (getActivity() == null) {
                return;
            }

            FavoriteSearchController controller = new FavoriteSearchController();
            FavoriteListController currentController = tabHost.getCurrentController();

            if (currentController == null) {
                return;
            }

            // A null element counts as a tap on the empty-state button, and a non-null one as a
            // tap on the header add button.
            trackAddAnalytics(currentController, element == null);

            // Edit mode is turned off before navigating away.
            if (element != null && element.isInEditMode()) {
                element.setEditMode(false);
            }

            currentController.isTabContentEmpty();

            // Falls back to ChannelItem when the tab reports no item class.
            controller.setItemClassType(currentController.getItemClassType() == null ? ChannelItem.class : currentController.getItemClassType());

            controller.setTargetController(currentController);
            RouterTransaction transaction = RouterTransaction.with(controller);
            // The false argument keeps this controller's view in place underneath the pushed
            // search screen.
            transaction.pushChangeHandler(new HorizontalChangeHandler(false));
            ((ConductorActivity) getActivity()).getRouter().pushController(transaction);
        }
    };

    /**
     * On any tab switch, ends edit mode started on the previous tab and then republishes edit
     * button visibility for the new tab. This relies on editElementBinder still holding the value
     * that set editingController.
     */
    private Observer<Integer> tabChangeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (editingController != null) {
                editingController.isTabContentEmpty();
                FavoriteEvents.editElementBinder.getValue().setEditMode(false);
            }

            notifyTargetController();
        }
    };


    private void registerLifecycleListener() {
        addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void onChangeEnd(@NonNull Controller controller, @NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
                super.onChangeEnd(controller, changeHandler, changeType);

                // Loads favorites once the push-enter transition has ended, and skips the load if
                // the controller is being torn down by then.
                if(changeType.equals(ControllerChangeType.PUSH_ENTER) && !isDestroyed() && !isBeingDestroyed())
                {
                    loadFavorites();
                }

            }
        });
    }


    /**
     * Picks the analytics event from the tab type and from whether the edit is being finished. Tab
     * types outside these four cases log nothing.
     */
    private void trackEditModeAnalytics(FavoriteListController controller, boolean editDone) {
        switch (controller.getType()) {
            case LEAGUE:
                if (editDone)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInLeague();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInLeague();
                break;
            case MATCH:
                if (editDone)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInMatch();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInMatch();
                break;
            case PLAYER:
                if (editDone)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInPlayer();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInPlayer();
                break;
            case TEAM:
                if (editDone)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditDoneButttonInTeam();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderEditStartButttonInTeam();
                break;
        }
    }

    /**
     * Same tab-type dispatch as the edit tracker, choosing between the empty-state event and the
     * header add event.
     */
    private void trackAddAnalytics(FavoriteListController controller, boolean empty) {
        switch (controller.getType()) {
            case LEAGUE:
                if (empty)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInLeague();

                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInLeague();
                break;
            case MATCH:
                if (empty)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInMatch();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInMatch();
                break;
            case PLAYER:
                if (empty)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInPlayer();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInPlayer();
                break;
            case TEAM:
                if (empty)
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectEmptyButttonInTeam();
                else
                    App.environment().analytics().home().favoriteTab().FavoritePageSelectHeaderAddButttonInTeam();
                break;
        }
    }

    /**
     * Publishes whether the current tab can enter edit mode. With no current tab, the previously
     * published value stays.
     */
    void notifyTargetController() {
        FavoriteListController controller = tabHost.getCurrentController();
        if (controller != null) {
            FavoriteEvents.editButtonVisibility.setValue(controller.canEnterEditMode());
        }
    }

    /**
     * Construct with an element
     */
    public FavoriteController(ContentElement element) {
        super(R.layout.m_favorite_controller, element);
        // Keeps the view across detach instead of rebuilding it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        registerLifecycleListener();
    }

    /**
     * Bundle-based constructor, configured the same way as the element constructor.
     */
    public FavoriteController(@Nullable Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        registerLifecycleListener();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        observeUser();
    }

    private void observeUser() {

        UserManager.get().getUser().observe(this, userRoleObserver);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // The tab host is created from this view and given this controller before it is passed to
        // applyBinder.
        tabHost = TabsBinder.create(view);
        tabHost.applyController(this);
        loadingView = new DefaultLoadingView(view.findViewById(R.id.loading));
        // The loading indicator starts stopped, because tab contents are built locally rather than
        // fetched.
        loadingView.stop();
        applyBinder(tabHost);


        toolbarContainer = view.findViewById(R.id.iconContainer);
        // Builds the edit element on the view and binds it with the EditFavorite atom.
        EditElement
                .create(view)
                .bind(BasicElement
                        .builder()
                        .atom(Universe.atom("EditFavorite"))
                        .build());

        // Each observer is tied to this controller's lifecycle, and plusClicked is also removed
        // explicitly in onDestroyView.
        FavoriteEvents.editElementBinder.observe(this, editElementObserver);

        FavoriteEvents.selectedTabChange.observe(this, tabChangeObserver);

        FavoriteEvents.plusClicked.observe(this, plusClickObserver);

        view().findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DrawerNavigator().open();
            }
        });

    }

    public ViewGroup getToolbar() {
        return toolbarContainer;
    }

    private void loadFavorites() {

        // Each tab gets only a content path, and the edit URL is left empty.
        FavoriteTabResponse response = FavoriteTabResponse.builder()
                .leaguesTabContent(createTabContent("/favorite/tournament"))
                .playersTabContent(createTabContent("/favorite/player"))
                .teamsTabContent(createTabContent("/favorite/team"))
                .matchesTabContent(createTabContent("/favorite/match"))
                .editUrl("")
                .build();

        // selectedTab is -1 on a fresh screen and holds the saved index after a view-state save or
        // restore.
        tabHost.bindTabs(response, selectedTab);

    }

    /**
     * Index of the tab to select when binding, with -1 meaning no saved choice.
     */
    private int selectedTab = -1;

    private ContentList createTabContent(String url) {
        ContentList contentList = new ContentList();
        contentList.contentUrl = url;

        return contentList;
    }

    @Override
    protected OperationTask<FavoriteTabResponse> provideOperation(@NonNull ContentElement element, @NonNull Callback<FavoriteTabResponse> callback) {
        // No remote operation is supplied, because loadFavorites fills the tabs itself.
        return null;
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onResponse(@Nullable final FavoriteTabResponse response) {
        // A null response is turned into a failure. Otherwise the tabs are rebound, the response
        // is cached, and hiding the loader is posted to the view's message queue so it runs after
        // the current pass.
        pending = false;
        if (response == null) {
            postFailure(new Exception("null response"));
        } else {
            tabHost.bindTabs(response, selectedTab);
            setCache(response);
            view().post(() -> stopLoadingOnView());
        }
    }

    private void stopLoadingOnView() {
        executeOnView((view) -> stopLoading(view));
    }

    private void stopLoading(View view) {
        loadingView.stop();
    }

    @Override
    protected void onFailure(@NonNull Exception e) {
        pending = false;

        // Strings come from the activity, so without one no message is shown.
        if (getActivity() == null) {
            return;
        }

        // The builder supplied by getMessage is used when present, or a builder with only an error
        // image otherwise. Either way, the retry button, text and click handler are then set on
        // it.
        LoadingMessage.LoadingMessageBuilder builder = getMessage(e);
        if (builder == null) {
            builder = LoadingMessage.builder().image(getImage(view().getContext(), e));
        }
        builder.button(getActivity().getString(R.string.mdl_st_common_phrase_try_again));
        builder.message(AppServices.ErrorMessages.getMessageString(e));
        builder.buttonClick(this::retry);
        loadingView.message(builder.build());
    }

    private void retry(View view) {
        // Retrying rebinds the controller's current element.
        bind(getElement());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // View-bound helpers are dropped here, which is why editElementObserver checks tabHost for
        // null.
        tabHost = null;
        loadingView = null;

        FavoriteEvents.plusClicked.removeObserver(plusClickObserver);
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        super.onSaveViewState(view, outState);
        // The tab index is stored both in the bundle and in the field, so a later loadFavorites on
        // this instance reselects the same tab.
        outState.putInt("selected_tab", selectedTab = tabHost.selectedTab());

        // The edit button flag is saved only when it has been published. On restore, a missing key
        // reads as false.
        if (FavoriteEvents.editButtonVisibility.getValue() != null) {
            outState.putBoolean("has_edit_button", FavoriteEvents.editButtonVisibility.getValue());
        }

    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        selectedTab = savedViewState.getInt("selected_tab");
        FavoriteEvents.editButtonVisibility.setValue(savedViewState.getBoolean("has_edit_button"));
    }

    @Override
    public boolean handleBack() {
        // Back is offered first to the top of the current tab's own backstack. For example, with a
        // size of 2 the controller at index 1 is asked. If that controller does not consume back,
        // or the backstack is empty, the result comes from hideRefreshing. With no current tab,
        // the default handling applies.
        FavoriteListController current = tabHost.getCurrentController();
        if (current == null) {
            return super.handleBack();
        } else {
            if (current.getRouter().getBackstackSize() == 0)
                return current.hideRefreshing();
            else {
                int targetIndex = current.getRouter().getBackstackSize();
                if (current.getRouter().getBackstack().get(targetIndex - 1).controller().handleBack())
                    return true;
                else return current.hideRefreshing();
            }
        }
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Mirrors the tab-switch handling, ending any edit mode and refreshing edit button
        // visibility when the view detaches.
        if (editingController != null) {
            editingController.isTabContentEmpty();
            FavoriteEvents.editElementBinder.getValue().setEditMode(false);
        }

        notifyTargetController();

    }

    /**
     * Returns the list controller currently in edit mode, or null when none is.
     */
    public FavoriteListController getLastInEditModeController() {
        return editingController;
    }
}
