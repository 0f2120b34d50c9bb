/*
 * Loads the home news tab division from the network and hands it to an attached NewsTabsView.
 * attach must come before a result arrives for it to be shown. Results that arrive before any
 * attach or after detach are dropped, because the callback checks the view field each time.
 */
package com.fenvidor.smx.content.home.tabs.news;

import com.lanravia.medal.ServiceUrls;
import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;

import app.sword.listener.Callback;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class NewsTabsPresenter {
    private NewsTabsView view;

    /**
     * A null response is turned into a failure with the message "empty response", so the view gets
     * either showTabs with data or failedToLoadTabs.
     */
    public final class NewsTabsCallback implements Callback<HomeDivision> {
        @Override
        public void onResponse(HomeDivision response) {
            if (NewsTabsPresenter.this.view == null) {
                return;
            }
            if (response == null) {
                onFailure(new Exception("empty response"));
                return;
            }
            NewsTabsView newsTabsView = NewsTabsPresenter.this.view;
            if (newsTabsView == null) {
                Intrinsics.throwNpe();
            }
            newsTabsView.showTabs(response);
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            if (NewsTabsPresenter.this.view == null) {
                return;
            }
            NewsTabsView newsTabsView = NewsTabsPresenter.this.view;
            if (newsTabsView == null) {
                Intrinsics.throwNpe();
            }
            newsTabsView.failedToLoadTabs(e);
        }
    }

    public final void attach(NewsTabsView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final void detach() {
        this.view = (NewsTabsView) null;
    }

    public final void loadTabs() {
        // Builds a GET request to HOME_NEWS_TAB with HomeDivision as the result type and
        // NewsTabsCallback as the receiver, then starts it. Each call starts a new request.
        Sword.builder(new Request.Builder().get().url(ServiceUrls.HOME_NEWS_TAB).build(), (Type) HomeDivision.class, new NewsTabsCallback()).build().start();
    }
}
