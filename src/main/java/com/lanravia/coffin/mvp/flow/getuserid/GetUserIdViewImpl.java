/*
 * Binds the user-ID screen's widgets and carries out the GetUserIdPresenter's display commands,
 * adapting one input field to phone-number, email or free-text entry according to the flow
 * configuration. instantiateViews must run first: it looks up the field, the country picker, the
 * optional operator list, the intro text and the next button, which the other methods then use
 * directly. The chosen country name code is kept in selectedCountryNameCode. Setup, the picker's
 * change listener and restored state update it, and bindViews re-applies it when views are bound
 * again. Tapping next, or invokeNext, validates the input and hands it to the presenter's check or
 * checkForMsisdn.
 */
package com.lanravia.coffin.mvp.flow.getuserid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.OperatorHolderView;
import com.lanravia.coffin.mvp.core.StateAdapter;
import com.lanravia.coffin.services.Helpers;
import flow.config.FlowConfiguration;

public class GetUserIdViewImpl implements GetUserIdView {

    /**
     * Source of theme, flow configuration, translated strings, context and presenter for every
     * method here.
     */
    @NonNull
    private final GetUserIdFragment fragment;

    private EditText userIdField;
    private CountryCodePicker countryCodePicker;
    private OperatorHolderView operatorHolderView;
    private TextView introView;
    private Button nextButton;

    /**
     * Holds only the most recently created loading dialog; null when none has been shown or after
     * dismissLoading.
     */
    private Dialog loadingDialog;
    /**
     * Name code of the country last chosen by setup or by the user; kept so bindViews and
     * restoreState can reselect it after the view is rebuilt.
     */
    private String selectedCountryNameCode;

    GetUserIdViewImpl(@NonNull GetUserIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setupUserIdFieldAsUnknown() {
        userIdField.setInputType(InputType.TYPE_CLASS_TEXT);
        userIdField.setHint(fragment.getThemeConfiguration().getI18n().hintUserId());
    }

    @Override
    public void setupUserIdFieldAsMsisdn(String hint, String defaultCountry) {
        userIdField.setInputType(InputType.TYPE_CLASS_PHONE);
        userIdField.setHint(fragment.getThemeConfiguration().getI18n().hintUserIdMsisdn());

        if (countryCodePicker == null) {
            return;
        }

        if (defaultCountry == null) {
            defaultCountry = "us";
        }
        // Re-applies the same exclusion as bindViews before any country is selected.
        countryCodePicker.setExcludedCountries("il");

        if (hint != null) {
            countryCodePicker.setDefaultCountryUsingNameCode(defaultCountry);
            countryCodePicker.setCountryForNameCode(hint);
            this.selectedCountryNameCode = hint;
        } else {
            countryCodePicker.setDefaultCountryUsingNameCode(defaultCountry);

            if (detectCountry()) {
                this.selectedCountryNameCode = countryCodePicker.getSelectedCountryNameCode();
            } else {
                countryCodePicker.setDefaultCountryUsingNameCode(defaultCountry);
                countryCodePicker.setCountryForNameCode(defaultCountry);
                this.selectedCountryNameCode = defaultCountry;
            }
        }
    }

    /**
     * Returns true as soon as one source sets a country, so the order SIM, network, locale decides
     * which one wins when several are available.
     */
    private boolean detectCountry() {
        if (countryCodePicker.detectSIMCountry(false))
            return true;
        if (countryCodePicker.detectNetworkCountry(false))
            return true;
        if (countryCodePicker.detectLocaleCountry(false))
            return true;

        return false;
    }

    @Override
    public void setupUserIdFieldAsEmail() {
        userIdField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        userIdField.setHint(fragment.getThemeConfiguration().getI18n().hintUserIdEmail());
    }

    @Override
    public void setUserId(String dialCode, String cc, String userId) {
        if (fragment.getCoffinViewModel().flow().isUserIdTypeMsisdn()) {
            countryCodePicker.setFullNumber(userId);
            validatePhoneNumber();
        } else {
            userIdField.setText(userId);
        }
    }

    /**
     * Flags an invalid preset number only when the user can neither change it nor is
     * auto-advanced; in the other cases the submit path checks it later.
     */
    private void validatePhoneNumber() {
        FlowConfiguration flow = fragment.getCoffinViewModel().flow();
        if (flow.canChangeUserId() || flow.isAutoNext()) {
            return;
        }

        if (!countryCodePicker.isValidFullNumber()) {
            userIdField.setError(fragment.getCoffinModules().getI18n().invalidPhoneNumber());
        }
    }

    @Override
    public void setIntroductionMessage(String intro) {
        // An empty intro hides the view but keeps its space in the layout, because INVISIBLE is
        // used rather than GONE.
        if (Helpers.StringUtils.isNullOrEmpty(intro)) {
            introView.setVisibility(View.INVISIBLE);
            introView.setText("");
        } else {
            introView.setVisibility(View.VISIBLE);
            introView.setText(intro);
        }
    }

    @Override
    public void showError(String error) {
        userIdField.setError(error);
    }

    @Override
    public void errorSelectOperator() {
        // The operator list is optional in the layout, so the error is dropped when it is absent.
        if (operatorHolderView == null) {
            return;
        }

        operatorHolderView.flashError(fragment.getCoffinModules().getI18n().selectOperator());
    }

    @Override
    public void disableEditingNumber() {
        userIdField.setEnabled(false);
        // The picker is only made unclickable in phone flows, the only flows where it is visible.
        if (fragment.getCoffinViewModel().flow().isUserIdTypeMsisdn()) {
            countryCodePicker.setCcpClickable(false);
        }
    }

    @Override
    public void enableEditingNumber() {
        userIdField.setEnabled(true);
        if (fragment.getCoffinViewModel().flow().isUserIdTypeMsisdn()) {
            countryCodePicker.setCcpClickable(true);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any earlier dialog first, so repeated calls do not leave a dialog on screen
        // that nothing refers to.
        dismissLoading();
        loadingDialog = Helpers.ViewUtils.createDialog(fragment.getContext());
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        // The field is cleared even when the dialog was already hidden, so saveState then reports
        // no loading.
        loadingDialog = null;
    }

    @Override
    public void invokeNext() {
        // Runs the same submit path as a user tap, including validation.
        nextButton.callOnClick();
    }

    @Override
    public void onDestroyView() {
        //nothing left to do
    }

    @Override
    public void instantiateViews(View containerView) {
        // Every other view method relies on the fields bound here. A layout without the input,
        // picker or next views throws IllegalArgumentException.
        Typeface typeface = fragment.getThemeConfiguration().getTypeFace(fragment.getContext());
        setupIcon(containerView);
        bindViews(containerView, typeface);
        setupIntroView(containerView, typeface);
        setupNextButton(containerView, typeface);
    }

    private void setupIcon(View rootView) {
        ImageView icon = rootView.findViewById(
                ResourceIds.ViewIds.icon
        );
        // The icon is optional in the layout.
        if (icon == null) {
            return;
        }

        if (fragment.getThemeConfiguration().isIconSet()) {
            icon.setImageResource(fragment.getThemeConfiguration().getIconSource());
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

    private void bindViews(View view, Typeface typeface) {
        userIdField = view.findViewById(ResourceIds.ViewIds.input);
        countryCodePicker = view.findViewById(ResourceIds.ViewIds.ccp);
        operatorHolderView = view.findViewById(ResourceIds.ViewIds.operators_holder);

        if (userIdField == null) {
            throw new IllegalArgumentException("there is no edit text with ID 'input' in the view hierarchy");
        }

        if (countryCodePicker == null) {
            throw new IllegalArgumentException("there is no com.hbb20.CountryCodePicker with ID 'ccp' in the view hierarchy");
        }

        excludeIsrael();

        if (typeface != null) {
            userIdField.setTypeface(typeface);
        }

        // Phone flows show the picker and the operator list. The listener keeps
        // selectedCountryNameCode in step and refills the operators with the numeric dial code;
        // for example, a country with code 44 calls fill("44").
        if (fragment.getCoffinViewModel().flow().isUserIdTypeMsisdn()) {
            countryCodePicker.setVisibility(View.VISIBLE);
            if (selectedCountryNameCode != null) {
                countryCodePicker.setCountryForNameCode(selectedCountryNameCode);
            }

            if (operatorHolderView != null) {
                operatorHolderView.setVisibility(View.VISIBLE);
                operatorHolderView.setup(
                        fragment.getCoffinViewModel().flow().getOperatorModel(),
                        fragment.getCoffinViewModel().flow().getImageLoader()
                );
            }

            // Links the field to the picker, so getFullNumber and isValidFullNumber see the digits
            // the user types.
            countryCodePicker.registerCarrierNumberEditText(userIdField);
            countryCodePicker.setDialogEventsListener(new CcpDialogListener());
            userIdField.setInputType(InputType.TYPE_CLASS_PHONE);
            countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected() {
                    selectedCountryNameCode = countryCodePicker.getSelectedCountryNameCode();

                    if (operatorHolderView != null) {
                        operatorHolderView.fill(countryCodePicker.getSelectedCountryCodeAsInt() + "");
                    }
                }
            });
        } else {
            // saveState reads this GONE state to decide whether the country needs storing.
            countryCodePicker.setVisibility(View.GONE);
            if (operatorHolderView != null) {
                operatorHolderView.setVisibility(View.GONE);
            }
            if (fragment.getCoffinViewModel().flow().isUserIdTypeEmail()) {
                userIdField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else {
                userIdField.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    private void excludeIsrael() {
        countryCodePicker.setExcludedCountries("il");
    }

    private void setupIntroView(View view, Typeface typeface) {
        introView = view.findViewById(ResourceIds.ViewIds.intro);
        if (introView == null) {
            // A detached TextView stands in when the layout has no intro view, so
            // setIntroductionMessage never meets null.
            introView = new TextView(view.getContext());
        }

        if (typeface != null) {
            introView.setTypeface(typeface);
        }

        String intro = fragment.getCoffinViewModel().flow().getIntroMessage();
        if (Helpers.StringUtils.isNullOrEmpty(intro)) {
            // A non-empty intro keeps the visibility set in the layout; only
            // setIntroductionMessage sets VISIBLE explicitly.
            introView.setVisibility(View.INVISIBLE);
        } else {
            introView.setText(intro);
        }
    }

    private void setupNextButton(View view, Typeface typeface) {
        nextButton = view.findViewById(ResourceIds.ViewIds.next);
        if (nextButton == null) {
            throw new IllegalArgumentException("there is no button with ID 'next' in the view hierarchy");
        }

        if (typeface != null) {
            nextButton.setTypeface(typeface);
        }
        nextButton.setText(fragment.getThemeConfiguration().getI18n().send());
        nextButton.setOnClickListener(new SubmitClickListener());
    }

    @Override
    public void onPresenter(GetUserIdPresenter presenter, boolean start, Bundle savedInstanceState) {
        if (start) {
            presenter.start();
        }
    }

    @Override
    public FragmentActivity provideActivity() {
        return fragment.getActivity();
    }

    @Override
    public Fragment provideFragment() {
        return fragment;
    }

    @Override
    public String getPresenterName() {
        return "get_user_id";
    }

    /**
     * Saves loading as 1 or -1. Only when the picker is shown does it also save both the picker's
     * current code and selectedCountryNameCode. Restore reopens the dialog and reselects the
     * country from these keys.
     */
    @Override
    public StateAdapter provideStateAdapter() {
        return new StateAdapter() {
            @Override
            public void saveState(Bundle bundle) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    bundle.putInt("loading", 1);
                } else {
                    bundle.putInt("loading", -1);
                }
                if (countryCodePicker.getVisibility() == View.GONE) {
                    bundle.putBoolean("ccp", false);
                } else {
                    bundle.putBoolean("ccp", true);
                    bundle.putString("cc", countryCodePicker.getSelectedCountryNameCode());
                    bundle.putString("cc_sc", selectedCountryNameCode);
                }
            }

            @Override
            public void restoreState(Bundle bundle) {
                // A missing key reads as -1, so no dialog is reopened.
                if (bundle.getInt("loading", -1) == 1) {
                    showLoadingDialog();
                }
                if (bundle.getBoolean("ccp", false)) {
                    countryCodePicker.setCountryForNameCode(bundle.getString("cc"));
                    selectedCountryNameCode = bundle.getString("cc_sc");
                }
            }
        };
    }

    /**
     * Hides the keyboard, then sends phone input through the picker's validation and any other
     * input straight to presenter.check as raw text.
     */
    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Helpers.ViewUtils.hideKeyboard(userIdField);
            if (fragment.getCoffinViewModel().flow().isUserIdTypeMsisdn()) {
                submitPhoneNumber();
            } else {
                fragment.presenter().check(userIdField.getText().toString());
            }
        }

        private void submitPhoneNumber() {
            // For dial code 98 this rule replaces the generic validity check entirely.
            if (handleIranNumber()) {
                return;
            }

            if (countryCodePicker.isValidFullNumber()) {
                fragment.presenter().checkForMsisdn(
                        countryCodePicker.getSelectedCountryCode(),
                        countryCodePicker.getFullNumber(),
                        operatorHolderView == null ? null : operatorHolderView.getSelectedOperator());
            } else {
                showError(fragment.getCoffinModules().getI18n().invalidPhoneNumber());
            }
        }

        /**
         * Returns true whenever the dial code is 98, whether it reported an error or submitted.
         * For example, the full number "989121234567" has length 12, drops its first two
         * characters to leave "9121234567", starts with "9" and is submitted, while "98912" fails
         * the length test.
         */
        private boolean handleIranNumber() {
            if (countryCodePicker.getSelectedCountryCodeAsInt() == 98) {
                String number = countryCodePicker.getFullNumber();
                if (number.length() < 12) {
                    showError(fragment.getCoffinModules().getI18n().invalidPhoneNumber());
                    return true;
                } else {
                    number = number.substring(2);
                    if (!number.startsWith("9")) {
                        showError(fragment.getCoffinModules().getI18n().invalidPhoneNumber());
                        return true;
                    } else {
                        fragment.presenter().checkForMsisdn(
                                countryCodePicker.getSelectedCountryCode(),
                                countryCodePicker.getFullNumber(),
                                operatorHolderView == null ? null : operatorHolderView.getSelectedOperator());
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Restyles the picker's country dialog each time it opens, giving the title and the search
     * hint translated strings and the theme typeface.
     */
    private class CcpDialogListener implements CountryCodePicker.DialogEventsListener {

        @Override
        public void onCcpDialogOpen(Dialog dialog) {
            Window window = dialog.getWindow();

            // A dialog without a window is left unstyled.
            if (window == null) {
                return;
            }

            Typeface typeface = fragment.getCoffinViewModel().theme().getTypeFace(fragment.getContext());

            applyTitleStyle(window, typeface);
            applySearchStyle(window, typeface);
        }

        private void applyTitleStyle(Window window, Typeface typeface) {
            View title = window.findViewById(
                    ResourceIds.ViewIds.textView_title
            );

            // The instanceof test also covers a missing view, since null fails it.
            if (!(title instanceof TextView)) {
                return;
            }
            TextView titleTV = (TextView) title;
            titleTV.setText(fragment.getCoffinModules().getI18n().selectCountry());
            if (typeface != null) {
                titleTV.setTypeface(typeface);
            }
        }

        private void applySearchStyle(Window window, Typeface typeface) {
            View title = window.findViewById(
                    ResourceIds.ViewIds.editText_search
            );

            if (!(title instanceof EditText)) {
                return;
            }
            EditText search = (EditText) title;
            search.setHint(fragment.getCoffinModules().getI18n().search());
            if (typeface != null) {
                search.setTypeface(typeface);
            }
        }

        @Override
        public void onCcpDialogCancel(DialogInterface dialog) {

        }

        @Override
        public void onCcpDialogDismiss(DialogInterface dialog) {

        }
    }
}
