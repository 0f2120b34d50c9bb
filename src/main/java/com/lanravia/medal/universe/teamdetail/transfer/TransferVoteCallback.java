/*
 * Receives the response of the vote request started by doLikeDislike; both handlers have empty
 * bodies, so results and failures go unused.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import app.sword.listener.Callback;
import app.forecast.ResponseModel;

public final class TransferVoteCallback implements Callback<ResponseModel> {
    TransferVoteCallback() {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onResponse(ResponseModel responseModel) {

    }

}
