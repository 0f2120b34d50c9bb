/*
 * Shows the reward packages page and keeps each package's forecast state in line with live match
 * data. provideBinder inflates the page and hands back a RewardPackagesView as binder; bind then
 * logs the page view, pushes changed forecasts into that view and wires pull-to-refresh. Forecasts
 * are checked again each time the view attaches, and a change of user role resets the page.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentElement;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.model3.MatchItem;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.RoleAwareFragment;
import com.lanravia.medal.misc.medalviews.MedalSwipeRefreshLayout;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.core.atom.Atom;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class RewardPackagesController extends RoleAwareFragment<RewardPackagePage> {
    private MedalSwipeRefreshLayout swipeRefresh;
    /**
     * Cleared on detach; CompositeDisposable.clear disposes what it holds but keeps accepting new
     * disposables.
     */
    private CompositeDisposable liveDataCache = new CompositeDisposable();

    public RewardPackagesController(Bundle args) {
        super(args);
    }

    public RewardPackagesController(ContentElement element) {
        super(element);
    }

    /**
     * A match counts only with a non-empty match id and a forecast whose status is not an empty
     * string.
     */
    private boolean hasValidForecast(MatchItem match) {
        if (match == null) {
            return false;
        }
        if (match.smBasicMatch().id().equals("")) {
            return false;
        }
        if (match.forecast() == null) {
            return false;
        }
        if (match.forecast() != null && match.forecast().status.equals("")) {
            return false;
        }

        return true;
    }


    @Override
    protected void onUserRoleChanged(Role oldRole, Role newRole) {
        reset();
    }

    @Override
    protected Binder2<RewardPackagePage> provideBinder(ViewGroup container, Atom cache) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.m_reward_packages_controller, container, false);
        // The inflated layout is added to the container here, since inflate was called with
        // attachToRoot false.
        container.addView(view);
        RewardPackagesView rewardPackagesView = RewardPackagesView.create(view);
        rewardPackagesView.setupBackButtonClick();
        return rewardPackagesView;
    }

    @Override
    protected void bind(Binder2<RewardPackagePage> binder, RewardPackagePage cache) {
        super.bind(binder, cache);
        App.environment().analytics().predictionAnalytics().predictionPackages();
        // notifyTargetController is true only when a cached page exists, so a first bind without
        // cache pushes no forecasts.
        updateForecasts(cache, notifyTargetController());
        setupRefresh(view());
    }

    private boolean notifyTargetController() {
        return getCache() != null;
    }

    private void updateForecasts(RewardPackagePage cache, boolean notifyTargetController) {
        if (cache.rewardPackages() == null) {
            return;
        }
        // Iterates a copy of the package list, so changes to the page data during updates do not
        // disturb the loop.
        for (Object object : new ArrayList<>(cache.rewardPackages().data())) {
            if (object instanceof RewardPackage) {
                if (((RewardPackage) object).partialMatches() == null) {
                    continue;
                }
                for (RewardPackage.PartialMatch match : ((RewardPackage) object).partialMatches()) {
                    if (notifyTargetController) {
                        // Reads the last live value for the match; it is pushed only when its
                        // forecast status string differs from the forecastStatus stored on the
                        // package.
                        final MatchItem lastMatchDetail = App.environment().matchLiveDataSystem().lastValue(match.id());
                        if (lastMatchDetail != null && lastMatchDetail.forecast() != null && !lastMatchDetail.forecast().status.equals(match.forecastStatus())) {
                            pushForecastToBinder(lastMatchDetail);
                        }
                    }
                }
            }
        }
    }

    private void pushForecastToBinder(MatchItem match) {
        if (hasValidForecast(match)){
            if (getBinder() != null) {
                // Forecast updates reach only a RewardPackagesView binder, matched by the match id
                // and the new status.
                if (getBinder() instanceof RewardPackagesView) {
                    ((RewardPackagesView) getBinder()).updateForecast(match.smBasicMatch().id(),match.forecast().status);
                }
            }
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        clearLiveData();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Re-checks live forecasts on every attach when a cached page exists, catching changes
        // made while detached.
        if (getCache() != null)
            updateForecasts(getCache(), true);
    }

    private void clearLiveData() {
        liveDataCache.clear();
    }

    private void setupRefresh(View view) {
        swipeRefresh = ViewUtils.find(view, R.id.v_swipeRefreshLayout);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(() -> refreshPackages());
        }
    }

    private void refreshPackages() {
        ((RewardPackagesView) getBinder()).refreshData();
        // The spinner is stopped right after asking the view to refresh, without waiting for new
        // data.
        swipeRefresh.setRefreshing(false);
    }


    public void handleWarningChangeUserRole() {
        // Shows the not-allowed message, then resets the page like a role change.
        AppServices.DialogHelper.showDialog(view(), view().getContext().getString(R.string.mdl_st_common_sentence_not_allowed_to_perform_operation));
        reset();
    }
    @Override
    protected ToolbarHost provideToolbar(LayoutInflater layoutInflater, ViewGroup container) {
        // No toolbar is supplied for this page.
        return null;
    }
}
