/*
 * Callbacks a view implements to show loading, an error page, a loaded PlayerVs or a failed
 * response, while exposing its lifecycle.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import android.arch.lifecycle.LifecycleOwner;

import com.lanravia.nargeel.loading.LoadingMessage;

import response.ApiResponse;

public interface PlayerVsView2 extends LifecycleOwner {
    void showErrorPage(LoadingMessage loadingMessage);

    void showLoading();

    void stopLoading();

    void onResponsePlayerStat(PlayerVs playerVs);

    void onFailurePlayerStat(ApiResponse<PlayerVs> apiResponse);
}
