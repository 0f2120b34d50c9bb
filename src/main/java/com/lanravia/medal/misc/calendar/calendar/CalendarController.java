/*
 * Shows a calendar pager whose selected date is forwarded to a match-list controller held in a
 * child router inside the content container. The pager binder is built in provideBinder, and
 * onViewCreated then hands the container to the DateListener. Each bind keeps selectedDate across
 * rebinds, wires the search, menu and favorite icons, and creates the match list only when the
 * child router is empty. Attach and detach calls are passed on to the root child controller. A
 * user observer resets the controller when the role differs from the stored one.
 */
package com.lanravia.medal.misc.calendar.calendar;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.flag.Flags;
import app.navigation.DrawerNavigator;
import app.navigation.Routing;
import app.sword.listener.Callback;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.home.AttachListener;
import com.fenvidor.smx.content.home.Detachable;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarPagerHolder;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.operation.OperationTask;
import observer.LiveFlags;
import app.theme.AndroidUtils;

import java.util.TimeZone;

/**
 * Controller showing a calendar pager with the match list as a child controller inside {@link #childContainer}.
 * It observes the current user through {@link com.lanravia.medal.misc.user.UserManager} and resets itself
 * when the user's role changes.
 */
public class CalendarController extends LoadingContentController<CalendarItem> implements AttachListener, Detachable {

    /**
     * Starts as the NONE role, so the first user emission whose role is not NONE triggers a reset.
     */
    private String userRole = Role.NONE.serializedName();
    private DateListener dateListener;
    private ViewGroup childContainer;
    /**
     * Zero means no date chosen yet. Otherwise it holds milliseconds shifted by the default
     * time-zone offset, or the raw value a DateListener passed in.
     */
    private long selectedDate;
    private LinearLayout calendarLayout;
    private ImageView favoriteIcon;

    public CalendarController(ContentElement loading) {
        super(loading);
        addLifecycleListener(new LifecycleListener());
        // RETAIN_DETACH keeps the view, and with it the child router and its match list, while the
        // controller is detached.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    public CalendarController(Bundle args) {
        super(args);
        addLifecycleListener(new LifecycleListener());
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        childContainer = view.findViewById(R.id.v_calendarContent);
        // dateListener is created in provideBinder, which must run before this line, and it may
        // have been given a null container then; the container found here fills it in.
        dateListener.group = childContainer;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Builds a fresh item from the current server time on every attach, with an empty title
        // entity as the selected target.
        final CalendarItem item = CalendarItem.builder()
                .atom(Universe.atom("CalendarPager"))
                .date(AppServices.ServerClock.getCurrentTime())
                .selectCurrent(AppServices.ServerClock.getCurrentTime())
                .selectedTarget(TextEntity.builder().atom(Universe.atom("TextTitle")).text("").build())
                .build();
        // Binds only when a binder exists; a binder that is not a CalendarPagerHolder is replaced
        // by one whose date callback does nothing.
        if (getBinder() != null) {
            if (getBinder() instanceof CalendarPagerHolder) {
                bind(getBinder(), item);
            } else {
                bind(CalendarPagerHolder.create(view(), CalendarController::ignoreDate), item);
            }
        }
        // Registers a new role observer on every attach.
        notifyTargetController();
    }

    @Override
    public void onAttach() {
        // Only the root entry of the child backstack (index 0) is told about the attach; an empty
        // backstack is skipped.
        final Router router = getChildRouter(childContainer);
        if (router.getBackstackSize() > 0) {
            final Controller controller = router.getBackstack().get(0).controller();
            if (controller instanceof AttachListener) {
                ((AttachListener) controller).onAttach();
            }
        }
    }

    @Override
    public void onDetach() {
        // Mirrors onAttach: only the root child controller, and only if it implements Detachable.
        final Router router = getChildRouter(childContainer);
        if (router.getBackstackSize() > 0) {
            final Controller controller = router.getBackstack().get(0).controller();
            if (controller instanceof Detachable) {
                ((Detachable) controller).onDetach();
            }
        }
    }

    private void notifyTargetController() {
        UserManager.get().getUser().observe(this, new UserRoleObserver());
    }

    @Override
    protected OperationTask<CalendarItem> provideOperation(ContentElement element, Callback<CalendarItem> loadingCallback) {
        return null;
    }

    @Override
    protected Binder2<CalendarItem> provideBinder(ViewGroup parent, Atom atom) {
        // The inflated layout is added to parent by hand because inflate is called with
        // attachToRoot false.
        final View calendar = LayoutInflater.from(parent.getContext()).inflate(R.layout.uv_calendar_controller, parent, false);
        parent.addView(calendar);
        calendarLayout = calendar.findViewById(R.id.cv_calendar);
        ToolbarHost provider = getToolbarProvider();
        if (provider != null) {
            int totalHeight = provider.getTotalHeight();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) calendarLayout.getLayoutParams();
            // Adds to the existing top margin so the calendar starts below the toolbar, and
            // registers it with the toolbar hider so it scrolls with the toolbar.
            params.topMargin += totalHeight;
            provider.getToolbarHider().addScrollListener(calendarLayout);
        }
        // The listener is created here, before onViewCreated finds childContainer, so its group
        // may start out null.
        return CalendarPagerHolder.create(calendar, dateListener = new DateListener(childContainer));
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    protected void bind(Binder2<CalendarItem> binder, CalendarItem item) {
        // With no stored date, selectCurrent is item.date; otherwise the zone offset is taken back
        // off. In UTC+2 (offset 7,200,000) with date 1,000,000,000,000 the first bind stores
        // 1,000,007,200,000, and a later bind passes 1,000,000,000,000 again.
        final CalendarItem calendarItem = item.toBuilder()
                .selectCurrent(selectedDate == 0 ? item.date() : selectedDate - TimeZone.getDefault().getOffset(item.date()))
                .build();
        if (selectedDate == 0) {
            selectedDate = item.date() + TimeZone.getDefault().getOffset(item.date());
        }
        super.bind(binder, calendarItem);
        bindSearch(view());
        bindMenu(view());
        final Router router = getChildRouter(childContainer);
        // Creates the match list only once; rebinds keep the existing child controller and its
        // state.
        if (router.getBackstackSize() == 0) {
            showMatchList(childContainer);
        }
        favoriteIcon = view().findViewById(R.id.iv_favorite);
        // Every bind resets the favorite state to false and publishes false to
        // LiveFlags.favoriteCalendar.
        setFavorite(false);
        favoriteIcon.setOnClickListener(this::onFavoriteClick);
    }

    private void onFavoriteClick(View v) {
        // The tag is always set by setFavorite before the click listener is attached, so this cast
        // never sees a null tag.
        setFavorite(!(Boolean) favoriteIcon.getTag());
    }

    private void setFavorite(boolean favorite) {
        if (favorite) {
            favoriteIcon.setTag(true);
            LiveFlags.favoriteCalendar.setValue(true);
        } else {
            favoriteIcon.setTag(false);
            LiveFlags.favoriteCalendar.setValue(false);
        }
    }

    private void bindSearch(View view) {
        view.findViewById(R.id.iv_search).setOnClickListener(CalendarController::onSearchClick);
    }

    private static void onSearchClick(View view) {
        AppNavigation.SearchNavigation.suggestion();
    }

    private static void onMenuClick(View view) {
        new DrawerNavigator().open();
    }

    private void bindMenu(View view) {
        view.findViewById(R.id.iv_menu).setOnClickListener(CalendarController::onMenuClick);
    }

    /**
     * setRoot replaces the whole child backstack with the controller routed from the match-list
     * URL element.
     */
    private void showMatchList(ViewGroup child) {
        ContentElement element = (ContentElement) ContentElement.ContentElementValue.builder()
                .url(App.environment().constantsProvider().calendarMatchListUrl())
                .atom(Universe.atom("matchListNetwork"))
                .flags(Flags.builder().build())
                .build();
        Controller controller = Routing.controller(element);
        Router router = getChildRouter(child);
        router.setRoot(RouterTransaction.with(controller));
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Once group is null, DateListener ignores selections, so none reach the child router
        // after the view is gone.
        dateListener.group = null;
        calendarLayout = null;
    }

    /**
     * No-op date callback for the holder created in onAttach, whose selections are not forwarded.
     */
    private static void ignoreDate(long date) {
    }

    /**
     * Pushes the loading view of a created view below the action bar.
     */
    class LifecycleListener extends Controller.LifecycleListener {
        @Override
        public void postCreateView(Controller controller, View view) {
            super.postCreateView(controller, view);
            final View loading = view.findViewById(R.id.loading);
            if (loading == null)
                return;
            final ViewGroup.LayoutParams layoutParams = loading.getLayoutParams();
            // The margin is assigned, not added, to the theme's actionBarSize converted to pixels;
            // other layout param types are left alone.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                final TypedValue typedValue = AndroidUtils.SystemUtils.ThemeUtils.readTypedValue(view.getContext(), R.attr.actionBarSize);
                final int actionBarSize = (int) typedValue.getDimension(view.getContext().getResources().getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = actionBarSize;
            }
        }
    }

    private class DateListener implements DateSelectionListener {

        private ViewGroup group;

        private DateListener(ViewGroup group) {
            this.group = group;
        }

        @Override
        public void onDateSelected(long dateMillis) {
            // Selections that arrive after onDestroyView, or before a container was set, are
            // dropped.
            if (group == null) {
                return;
            }
            // Stores the raw millis as they arrive; the zone shift used in bind is not applied
            // here.
            selectedDate = dateMillis;
            // Forwards only to the root child controller, and only when it implements
            // DateSelectionListener.
            if (getChildRouter(group).getBackstackSize() > 0) {
                final Controller controller = getChildRouter(group).getBackstack().get(0).controller();
                if (controller instanceof DateSelectionListener) {
                    ((DateSelectionListener) controller).onDateSelected(dateMillis);
                }
            }
        }
    }

    /**
     * Resets this controller when the current user's role changes.
     */
    private class UserRoleObserver implements Observer<AppUser> {

        @Override
        public void onChanged(AppUser appUser) {
            // Returns early while the role is unchanged, so repeated user emissions do nothing.
            if (Role.forValue(userRole) == UserManager.get().getUserRole()) return;
            reset();
            // Removes every observer this controller owns on the user data, then re-registers just
            // this one. userRole is updated before re-observing, so if the current value is
            // delivered again, the check above returns early.
            UserManager.get().getUser().removeObservers(CalendarController.this);
            userRole = UserManager.get().getUserRole().serializedName();
            UserManager.get().getUser().observe(CalendarController.this, this);
        }
    }
}
