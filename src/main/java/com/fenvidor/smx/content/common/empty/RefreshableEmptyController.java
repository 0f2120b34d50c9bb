/*
 * An EmptyController whose layout adds pull-to-refresh. A pull, or any emission of the favorites
 * list for the channel that matches the empty type, asks the target controller to refresh if it
 * implements EmptyContentRefreshable. The favorites subscription lives from attach to detach.
 * RETAIN_DETACH keeps the view and refreshLayout across detach, and the target has to call
 * refreshComplete to stop the spinner.
 */
package com.fenvidor.smx.content.common.empty;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.push3.PushChannel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefreshableEmptyController extends EmptyController {
    private SwipeRefreshLayout refreshLayout;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public RefreshableEmptyController() {
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    public RefreshableEmptyController(EmptyType emptyViewValue) {
        super(emptyViewValue);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.m_refreshable_empty_content, container, false);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getTargetController() != null
                        && getTargetController() instanceof EmptyContentRefreshable) {
                    ((EmptyContentRefreshable) getTargetController()).refreshContent();
                }
            }
        });

        bindMessage(view);
        bindIcon(view);
        bindButton(view);

        return view;
    }

    /**
     * The spinner keeps running until this is called; it reads refreshLayout, so the view must
     * already exist.
     */
    public void refreshComplete() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAttach(final View view) {
        super.onAttach(view);
        // Clearing first keeps a single subscription when the view is attached again.
        subscriptions.clear();
        subscriptions.add(App.environment()
                .favoriteService()
                .favoriteIO()
                .listBySubscribeType(favoriteType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoritesLoaded));
    }

    /**
     * Any emission triggers a refresh; the list itself is not read.
     */
    private void onFavoritesLoaded(List favoritesCount) throws Exception {
        if (getTargetController() != null
                && getTargetController() instanceof EmptyContentRefreshable) {
            ((EmptyContentRefreshable) getTargetController()).refreshContent();
        }
    }

    private String favoriteType() {
        // Example: FAVORITE_TEAM maps to the TEAM channel, and any type not named here maps to
        // NONE.
        if (emptyViewType == EmptyType.FAVORITE_LEAGUE) {
            return PushChannel.LEAGUE.getValue();
        } else if (emptyViewType == EmptyType.FAVORITE_MATCH) {
            return PushChannel.MATCH.getValue();
        } else if (emptyViewType == EmptyType.FAVORITE_PLAYER) {
            return PushChannel.PLAYER.getValue();
        } else if (emptyViewType == EmptyType.FAVORITE_TEAM) {
            return PushChannel.TEAM.getValue();
        } else {
            return PushChannel.NONE.getValue();
        }
    }

    @Override
    protected void onDetach(final View view) {
        super.onDetach(view);
        // clear disposes the subscription but keeps the CompositeDisposable usable for the next
        // onAttach.
        subscriptions.clear();
    }
}
