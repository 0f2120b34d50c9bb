/*
 * Sets up and submits the user-id screen from a FlowConfiguration. start either resolves the user
 * id from a header asynchronously, with a loading dialog, or configures the field directly and,
 * when auto-next is set, moves on at once. Both paths first apply editability, the field type and
 * any preset user id. check sends a plain id through the user-id validator, and checkForMsisdn
 * sends a number with country code and operator extras; both go to the check screen through
 * navigation.
 */
package com.lanravia.coffin.mvp.flow.getuserid;

import payment.sdk.HeaderResolver;

import com.lanravia.coffin.mvp.core.AbsPresenter;

import flow.config.FlowConfiguration;
import flow.config.Operator;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultGetUserIdPresenter extends AbsPresenter implements GetUserIdPresenter {

    private final FlowConfiguration userIdConfig;

    public DefaultGetUserIdPresenter(FlowConfiguration userIdConfig) {
        this.userIdConfig = userIdConfig;
    }

    @Override
    public void start() {
        if (userIdConfig.isHeader()) {
            requestHeader();
        } else {
            handleNoHeader();
        }
    }

    private void requestHeader() {
        GetUserIdView v = (GetUserIdView) getView();
        applyUserIdField(v);
        v.showLoadingDialog();
        // The listener runs later. The field is already configured, so a resolved id only needs to
        // be filled in.
        modules().io().header().get(new UserIdHeaderListener());
    }

    private void handleNoHeader() {
        GetUserIdView v = (GetUserIdView) getView();
        applyUserIdField(v);
        // With auto-next the view's next action runs right away instead of waiting for the user.
        if (userIdConfig.isAutoNext()) {
            v.invokeNext();
        }
    }

    private void applyUserIdField(GetUserIdView v) {
        applyEditability(v);
        // Type 1 sets the field up for a phone number with country data, type 2 for email, and any
        // other value as unknown.
        switch (userIdConfig.getUserIdType()) {
            case 1:
                v.setupUserIdFieldAsMsisdn(userIdConfig.getCountry(), userIdConfig.getDefaultCountry());
                break;
            case 2:
                v.setupUserIdFieldAsEmail();
                break;
            default:
                v.setupUserIdFieldAsUnknown();
        }
        // A preset user id fills the field after its type is set, so the field is already in the
        // right mode when the value arrives.
        if (userIdConfig.isUserSet()) {
            v.setUserId(
                    userIdConfig.getCountry(),
                    userIdConfig.getDefaultCountry(), userIdConfig.getUserId());
        }
    }

    @Override
    public void check(String phoneOrEmail) {
        GetUserIdView v = (GetUserIdView) getView();
        if (modules().getUserIdValidator().validate(phoneOrEmail)) {
            // A plain id goes to the check screen with no extra key-value pairs.
            modules().navigation().gotoCheckScreen(v.provideActivity(), phoneOrEmail, userIdConfig.getUserIdType(), Collections.<String, String>emptyMap());
        } else {
            // Editability is applied again before the error shows, so the field keeps the state
            // the configuration allows.
            applyEditability(v);
            v.showError(modules().getI18n().invalidPhoneNumber());
        }
    }

    @Override
    public void checkForMsisdn(String countryCode, String msisdn, Operator operator) {
        GetUserIdView v = (GetUserIdView) getView();
        // An operator is demanded only if the country's operator group says one must be specified,
        // none was chosen, and auto-next is off. With auto-next on, a missing operator passes
        // through.
        if (userIdConfig.getOperatorModel().group(countryCode)
                .shouldSpecify() && operator == null && !userIdConfig.isAutoNext()) {
            v.errorSelectOperator();
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so countryCode must be non-null here;
        // "operator" is added only when one was chosen.
        Map<String, String> kvCheckExtra = new ConcurrentHashMap<>();
        kvCheckExtra.put("country-code", countryCode);
        if (operator != null) {
            kvCheckExtra.put("operator", operator.code());
        }
        modules().navigation().gotoCheckScreen(v.provideActivity(), msisdn, userIdConfig.getUserIdType(), kvCheckExtra);
    }

    private void applyEditability(GetUserIdView v) {
        if (userIdConfig.canChangeUserId()) {
            v.enableEditingNumber();
        } else {
            v.disableEditingNumber();
        }
    }

    private class UserIdHeaderListener implements HeaderResolver.HeaderListener {

        @Override
        public void onHeaderResolved(final String country, String userId) {
            // The header can resolve after the view is gone, so every callback returns early when
            // there is no view.
            if (isViewAbsent()) return;
            final GetUserIdView v = (GetUserIdView) getView();
            v.dismissLoading();
            v.setUserId(
                    userIdConfig.getCountry(),
                    userIdConfig.getDefaultCountry(),
                    userId
            );
            // Auto-next submits the resolved id through check, using the generic validator and no
            // country-code extra.
            if (userIdConfig.isAutoNext()) {
                check(userId);
            }
        }

        @Override
        public void onHeaderEmpty() {
            if (isViewAbsent()) return;
            final GetUserIdView v = (GetUserIdView) getView();
            v.dismissLoading();
        }

        @Override
        public void onHeaderFailed(Exception e) {
            if (isViewAbsent()) return;
            final GetUserIdView v = (GetUserIdView) getView();
            v.dismissLoading();
        }
    }
}
