/*
 * Presenter contract for the user-id screen, registered as "get_user_id", with plain and
 * phone-number submit paths.
 */
package com.lanravia.coffin.mvp.flow.getuserid;

import com.lanravia.coffin.mvp.core.Presenter;

import flow.config.Operator;

public interface GetUserIdPresenter extends Presenter {

    String NAME = "get_user_id";

    void check(String phoneOrEmail);

    void checkForMsisdn(String countryCode, String msisdn, Operator operator);
}
