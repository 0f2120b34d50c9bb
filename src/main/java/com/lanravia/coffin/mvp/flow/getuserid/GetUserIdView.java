/*
 * Display contract the get-user-id presenter drives: it sets the ID field up for phone, email or
 * untyped input, fills in and locks the value, and shows intro text, errors and loading.
 */
package com.lanravia.coffin.mvp.flow.getuserid;

import com.lanravia.coffin.mvp.core.MvpView;

public interface GetUserIdView extends MvpView<GetUserIdPresenter> {

    void setupUserIdFieldAsUnknown();

    void setupUserIdFieldAsMsisdn(String countryCode, String defaultCountryCode);

    void setupUserIdFieldAsEmail();

    void setUserId(String dialCode, String cc, String userId);

    void setIntroductionMessage(String intro);

    void showError(String error);

    void errorSelectOperator();

    void disableEditingNumber();

    void enableEditingNumber();

    void showLoadingDialog();

    void dismissLoading();

    void invokeNext();
}
