/*
 * Screen controller for a prediction package's detail page, built on a loading-content base class
 * that delivers a loaded PackageDetail to bind. bind fills a list of match rows, scrolls once to a
 * preselected match and sets up the help and subscribe icons that bindOptions adds to the toolbar.
 * The field detail holds a working copy of the first model, and the scroll, subscribe and help
 * handlers read and replace it. syncForecasts links the rows' forecasts to the app's live match
 * data: the first bind pushes them out and observes updates, and later binds pull live values back
 * in.
 */
package app.prediction.detail;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads4.AdLoader;
import app.api.ControllerCallback;
import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.color2.Rect2;
import app.controller.ToolbarController;
import app.element4.BasicElement;
import app.forecast.ResponseModel;
import app.login.source.LoginScene;
import app.model3.Match;
import app.match.MatchRow;
import app.match.MatchScore;
import app.model3.MatchItem;
import app.net.ApiClient;
import app.target.PageElement;
import app.toolbar.AppToolbar;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.medal.universe.matchrow.MatchRowUpdater;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagesController;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.sword.error.SwordException;
import com.lanravia.nargeel.toolbar.FixedViewCreator;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;

import popup.HtmlPopUpFragment;

import ads6.AdPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PredictionDetailController extends LoadingContentController<PackageDetail> implements AdPresenter {

    /**
     * Taken from the toolbar in bindOptions; that call must come before bind uses them.
     */
    ImageView helpIcon;
    ImageView pushIcon;
    /**
     * Set only by the first bind, then replaced by copies when the scroll index is cleared or the
     * subscribe flag changes.
     */
    PackageDetail detail;
    private TextView titleView;
    private ImageView backIcon;
    private PackageDetailAdapter adapter;

    public PredictionDetailController(ContentElement args) {
        super(args);
    }

    public PredictionDetailController(Bundle bundle) {
        super(bundle);
    }

    /**
     * Rebuilds the page element with exactly two image options so the toolbar creates two menu
     * items. The views are then read back by index: 0 is help and 1 is push, matching the order
     * the options were added.
     */
    @Override
    protected void bindOptions(AppToolbar toolbar, PageElement element) {
        final List<PageElement> options = new ArrayList<>();
        options.add(createOption(ToolbarClickListener.RESOURCE_PATH_HELP_ICON));
        options.add(createOption(ToolbarClickListener.RESOURCE_PATH_PUSH_ICON));
        super.bindOptions(toolbar, element.toBuilder().options(options).build());
        helpIcon = (ImageView) ((FixedViewCreator) toolbar.getMenuItems().get(0)).getView();
        pushIcon = (ImageView) ((FixedViewCreator) toolbar.getMenuItems().get(1)).getView();
        // Help stays INVISIBLE so it still takes up space until bind finds help text. Push is GONE
        // and takes no space.
        helpIcon.setVisibility(View.INVISIBLE);
        pushIcon.setVisibility(View.GONE);
        // Adds click handling to the same two menu items that were read above.
        new ToolbarClickListener(toolbar).bindViews();
    }

    private ImageSpec createOption(String path) {
        return ImageSpec.builder().atom(Universe.atom("Image")).
                dimension(ImageSize.create(55, 55)).
                padding(Rect2.create(15, 15, 15, 15)).
                url(path).build();
    }

    /**
     * Paints the toolbar and status bar before calling super. It also looks up the title and back
     * views that bind later tints black.
     */
    @Override
    protected void bindToolbarProvider(ToolbarHost toolbarHost) {
        toolbarHost.getToolbar().getView().
                setBackgroundColor(view().getContext().getResources().getColor(R.color.mdl_nc_generic_yellow));
        toolbarHost.getStatusBar().setBackgroundColor
                (view().getContext().getResources().getColor(R.color.mdl_nc_generic_yellow_dark));
        titleView = toolbarHost.getToolbar().getView().findViewById(R.id.tv_title);
        backIcon = toolbarHost.getToolbar().getView().findViewById(R.id.iv_back);
        super.bindToolbarProvider(toolbarHost);
    }

    @Override
    public void onResponse(PackageDetail response) {
        super.onResponse(response);
        // Runs only after the base class has handled the response.
        parseForAd(response);
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        // Only SwordException carries a response code, so other failures get just the base
        // handling.
        if (exception instanceof SwordException)
            handleResponseError((SwordException) exception);
    }

    private void handleResponseError(SwordException swordException) {
        // For this one error code it sends a Close navigation. It also tells the target
        // controller, when that is a RewardPackagesController, so it can react to the role change.
        if (swordException.response().code() == 10301) {
            Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            final com.bluelinelabs.conductor.Controller targetController = getTargetController();
            if (targetController instanceof RewardPackagesController) {
                ((RewardPackagesController) targetController).handleWarningChangeUserRole();
            }
        }
    }

    @Override
    protected void bind(Binder2<PackageDetail> binder, PackageDetail model) {
        // Later binds keep the existing working copy, so a scroll index that was already used and
        // a subscribe flag that was already toggled are not brought back.
        if (detail == null) detail = model;
        App.environment().analytics().predictionAnalytics().predictionPackagesDetails(model.id());
        super.bind(binder, model);
        PackageDetail.Notification notification = model.notification();
        // The icon state defaults to unsubscribed when there is no notification or its flag is
        // null.
        updateSubscribeIcon(notification != null && model.notification().isSubs() != null ? model.notification().isSubs() : false);
        final RecyclerView recyclerView = view().findViewById(R.id.recycler);
        adapter = new PackageDetailAdapter(model);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Checks the working copy rather than the model, so after the first scroll clears the
        // index, later binds do not scroll again.
        if (detail.selectedMatchIndex() != null) {
            // Posting to the view waits until the list has been laid out, and scheduleScroll then
            // adds another 100 ms delay.
            view().post(() -> scheduleScroll(recyclerView, model));
        }
        final Resources resources = getActivity().getResources();
        titleView.setTextColor(resources.getColor(R.color.mdl_nc_generic_black));
        backIcon.setColorFilter(view().getContext().getResources().getColor(R.color.mdl_nc_generic_black));
        if (model.help() != null) {
            helpIcon.setVisibility(View.VISIBLE);
        }

        //sync forecasts:
        syncForecasts(model, getCache() == null);
        // Runs after syncForecasts has already read getCache() == null. Only the very first bind
        // therefore counts as the export pass, and each later bind imports.
        setCache(model);
    }

    /**
     * Adds 2 to the selected index to get the list position: index 3 scrolls to position 5.
     */
    private void scrollToSelected(RecyclerView recyclerView, PackageDetail model) {
        smoothScrollTo(recyclerView, model.selectedMatchIndex() + 2);
    }

    private void scheduleScroll(RecyclerView recyclerView, PackageDetail model) {
        new Handler().postDelayed(() -> scrollToSelected(recyclerView, model), 100);
    }

    /**
     * Aligns the target row's top with the top of the list. It then clears selectedMatchIndex on
     * the working copy, so the scroll happens only once.
     */
    private void smoothScrollTo(RecyclerView recyclerView, int targetSlide) {
        final RecyclerView.SmoothScroller rpn = new LinearSmoothScroller(view().getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        rpn.setTargetPosition(targetSlide);
        recyclerView.getLayoutManager().startSmoothScroll(rpn);
        detail = detail.toBuilder().selectedMatchIndex(null).build();
    }

    /**
     * Shows the subscribe or unsubscribe drawable and tints it black. When a notification exists,
     * it also stores a copy with the new flag and the same Url, so the next toggle reads the
     * current state. detail must already be set.
     */
    private void updateSubscribeIcon(boolean subscribe) {
        if (subscribe) {
            pushIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.m_ic_generic_subscribe_dark));
        } else {
            pushIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.m_ic_generic_unsubscribe_dark));
        }
        ImageViewCompat.setImageTintList(pushIcon, ColorStateList.valueOf(getActivity().getResources().getColor(R.color.mdl_nc_generic_black)));
        if (detail.notification() == null) return;
        detail = detail.toBuilder().notification(PackageDetail.Notification.create(subscribe, detail.notification().Url())).build();
    }


    /**
     * Does nothing without an activity. A missing view passes a null container to the loader.
     */
    @Override
    public void showAds(AdLoader adLoader) {
        if (getActivity() == null) return;
        adLoader.loadAds(
                getActivity(),
                getView() != null ? (ViewGroup) getView().findViewById(R.id.ads_container) : null,
                "ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * Handles the reply to the subscribe request that requestSubscription sends to the
     * notification Url.
     */
    private class SubscribeResponseHandler extends ControllerCallback<ResponseModel> {

        public SubscribeResponseHandler(ToolbarController controller) {
            super(controller);
        }

        @Override
        protected void onReceivedResponse(ResponseModel response) {
            if (response == null) return;
            if (response.status() != null) {
                if (response.status().equals(ResponseModel.RESPONSE_SUCCESS)) {
                    // On success it flips the stored flag: null or false becomes true, and true
                    // becomes false. updateSubscribeIcon then stores the result.
                    updateSubscribeIcon((detail.notification().isSubs() == null || detail.notification().isSubs() == false) ? true : false);
                } else if (response.status().equals(ResponseModel.RESPONSE_UNAUTHORIZED)) {
                    // unauthorized responses need no action here
                }
            }
        }

        /**
         * Errors leave the icon and the stored flag as they were.
         */
        @Override
        protected void onReceivedError(Exception ex) {
        }
    }

    /**
     * Walks every match row and pairs it with the live data system's last value for that row's id.
     * When available is true (no cache yet), it sends each row's forecast out and observes the row
     * for updates. Otherwise it copies live forecasts back into the rows. A null package or null
     * row list does nothing.
     */
    private void syncForecasts(PackageDetail packageDetail, Boolean available) {
        if (packageDetail != null) {
            final List<MatchRow> matchRows = packageDetail.predictionPackage().matchRows();
            boolean packageUpdated = false;
            if (matchRows != null) {
                for (MatchRow m :
                        matchRows) {
                    MatchItem mi = App.environment().matchLiveDataSystem().lastValue(m.id);
                    // Copies the MatchScore in both directions, so a row and its live item never
                    // share one forecast object.
                    if (available) {
                        //assemble IN:
                        MatchScore forecast = m.data.getForecast();
                        // A match the live system has never seen gets a new item at order 0.0,
                        // built from the row's own match id, play time, status and row id. A known
                        // item just gets the new forecast.
                        if (mi == null) {
                            mi = MatchItem.builder()
                                    .order(0.0)
                                    .forecast(forecast != null ? new MatchScore(
                                            forecast.status,
                                            forecast.homeScore,
                                            forecast.awayScore,
                                            forecast.target) : null)
                                    .smBasicMatch(Match.builder()
                                            .id(m.data.getMatchId())
                                            .playTime(m.data.getPlayTime())
                                            .pushId(m.id)
                                            .status(m.data.getStatus())
                                            .build())
                                    .build();
                        } else {
                            mi = mi.toBuilder()
                                    .forecast(forecast != null ? new MatchScore(
                                            forecast.status,
                                            forecast.homeScore,
                                            forecast.awayScore,
                                            forecast.target) : null)
                                    .build();
                        }
                        // Each observed update comes back through applyForecastUpdate on this
                        // controller.
                        MatchItem finalMi = mi;
                        App.environment().matchLiveDataSystem()
                                .observe(finalMi,
                                        item -> PredictionDetailController.this.applyForecastUpdate(item)
                                        , true);
                    } else {
                        //assemble OUT
                        if (mi != null) {
                            MatchScore forecast = mi.forecast();
                            // Stops asking once one row has reported a change, but later rows are
                            // still written. The check runs before setForecast, so it sees the
                            // row's old forecast.
                            if(!packageUpdated) {
                                packageUpdated = MatchRowUpdater.INSTANCE.matchForecastDataChange(m, mi.forecast());
                            }
                            m.data.setForecast(forecast != null ? new MatchScore(
                                    forecast.status,
                                    forecast.homeScore,
                                    forecast.awayScore,
                                    forecast.target) : null);
                        }
                    }
                }
            }

            // The market rate handler runs only when at least one imported forecast differed and
            // an activity is attached.
            if(packageUpdated&&getActivity()!=null) {
                //handle market rate
                App.environment().marketRateHandler()
                        .handle(getActivity(), getRouter());
            }
        }
    }

    /**
     * Finds the first cached row whose id equals the item's identityKey, stores the item's
     * forecast object itself in that row and tells the adapter. A missing cache or missing row
     * changes nothing.
     */
    private void applyForecastUpdate(MatchItem mi) {
        // Reads the base class cache rather than the detail field, which this local variable
        // hides.
        PackageDetail detail = getCache();

        if (detail != null) {
            List<MatchRow> matchRows = detail.predictionPackage().matchRows();
            if (matchRows != null)
                for (MatchRow mr :
                        matchRows) {
                    if (mr.id.equals(mi.identityKey())) {
                        mr.data.setForecast(mi.forecast());
                        if(adapter!=null) adapter.onForecastUpdated(mi);
                        break;
                    }
                }
        }

    }

    private class ToolbarClickListener implements View.OnClickListener {

        AppToolbar toolbarProvider;
        ImageView helpView;
        ImageView pushView;

        //resource paths
        static final String RESOURCE_PATH_HELP_ICON="res://forecast_info_black";
        static final String RESOURCE_PATH_PUSH_ICON="res://m_ic_generic_subscribe_light";

        ToolbarClickListener(AppToolbar toolbarProvider) {
            this.toolbarProvider = toolbarProvider;
        }

        private void bindViews() {
            this.helpView = (ImageView) ((FixedViewCreator) toolbarProvider.getMenuItems().get(0)).getView();
            this.pushView = (ImageView) ((FixedViewCreator) toolbarProvider.getMenuItems().get(1)).getView();
            helpView.setOnClickListener(this);
            // Uses R.id.iv_back only as the tag key, and the string value tells onClick which icon
            // was tapped.
            helpView.setTag(R.id.iv_back, "ivHelp");
            pushView.setTag(R.id.iv_back, "ivPush");
            pushView.setOnClickListener(this);
        }

        /**
         * The help popup opens only when a working copy exists and it has help text.
         */
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.iv_back).equals("ivPush")) {
                requestSubscription();
            } else if (v.getTag(R.id.iv_back).equals("ivHelp")) {
                if (detail != null)
                    if (detail.help() != null)
                        HtmlPopUpFragment.handle(detail.help(), new float[]{0.05f, 0.15f, 0.05f, 0.15f});
            }
        }

        /**
         * Sends a request to the notification Url, and SubscribeResponseHandler toggles the icon
         * when the request succeeds.
         */
        private void requestSubscription() {
            // Showing the login dialog does not return, so the checks below still run for users
            // with Role.NONE.
            if (UserManager.get().getUserRole().equals(Role.NONE)) {
                AppServices.DialogHelper.showLoginDialog(PredictionDetailController.this.getView(), LoginScene.PREDICTION);
            }
            if (detail.notification() == null) return;
            // Skips the request when there is no notification or its Url is shorter than five
            // characters.
            if (detail.notification().Url().length() < 5) return;
            Sword.builder(ApiClient.newRequest(detail.notification().Url()).build(), ResponseModel.class,
                    new PredictionDetailController.SubscribeResponseHandler(PredictionDetailController.this))
                    .build().start();
        }
    }
}
