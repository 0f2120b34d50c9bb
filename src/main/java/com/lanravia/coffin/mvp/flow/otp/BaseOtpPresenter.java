/*
 * Template for SMS-code verification presenters. start asks for the receive-SMS permission when
 * the permission handler says a prompt is due, and whether or not it is granted, it shows the code
 * screen and calls onInitiate. The resend and send calls put the view into loading before passing
 * to the subclass hooks, which must dismiss it. The service and model are generic values set
 * through setup, which must run before start because the hooks read them.
 */
package com.lanravia.coffin.mvp.flow.otp;

import android.Manifest;

import com.lanravia.coffin.mvp.core.AbsPresenter;

import java.util.List;

public abstract class BaseOtpPresenter<W, M> extends AbsPresenter
        implements OtpPresenter {
    /**
     * Both fields stay null until setup is called. The factory calls setup right after it
     * constructs each presenter.
     */
    private W webService;
    private M model;

    public void setup(W webService, M model) {
        this.webService = webService;
        this.model = model;
    }

    public W getWebService() {
        return webService;
    }

    public M getModel() {
        return model;
    }

    @Override
    public void start() {
        checkPermissionAndShow((OtpView) getView());
    }

    private void checkPermissionAndShow(OtpView view) {
        String permission = Manifest.permission.RECEIVE_SMS;
        // When no prompt is needed, the content is shown at once. Otherwise showing waits for the
        // asynchronous permission callback.
        if (modules().getPermissionHandler().shouldPromptForPermission(view.provideActivity(), permission)) {
            // show permission prompt
            modules().getPermissionHandler().requestPermission(view.provideActivity(), permission,
                    new PermissionResultListener());
        } else {
            showContentAndInitiate(view);
        }
    }

    private void showContentAndInitiate(OtpView view) {
        view.showOtpContent();
        onInitiate(view);
    }

    @Override
    public void requestCodeResubmission() {
        ((OtpView) getView()).showLoading();
        onRequestCodeResubmission();
    }

    @Override
    public void sendCode(String smsMessage) {
        ((OtpView) getView()).showLoading();
        onSendCode(smsMessage);
    }

    /**
     * Called once the code screen is visible, either straight from start or after the permission
     * result arrives.
     */
    protected abstract void onInitiate(OtpView view);

    protected abstract void onRequestCodeResubmission();

    protected abstract void onSendCode(String sms);

    private class PermissionResultListener implements
            com.lanravia.coffin.mvp.core.PermissionHelper.PermissionResultListener {

        @Override
        public void onPermissionResult(List<String> permissionsGranted,
                                       List<String> permissionsNotGranted) {
            // The permission result arrives asynchronously, so the view may have been detached in
            // the meantime.
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            // regardless of the result, show the OTP screen.
            OtpView view = (OtpView) getView();
            showContentAndInitiate(view);
        }
    }
}
