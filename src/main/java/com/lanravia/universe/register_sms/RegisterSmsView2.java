/*
 * Binds a RegisterSms element to a phone-number entry screen. create looks up the logo,
 * background, title, description, send button, guest container and input views, then wraps them in
 * binders. bind attaches a click handler to the model's register button and then delegates to the
 * superclass binding. On a click, the entered text must pass the input's own verify() and an
 * 11-character check that it starts with 09. If it passes, the input id and value are added to the
 * register button's target URL as query parameters, saved with RegisterPrefs, and the updated
 * target is navigated to; if it fails, the input is re-bound with its error shown.
 */
package com.lanravia.universe.register_sms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.basic.ContentElement;
import app.controller.ControllerAware;
import app.factory2.ViewUtils;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.atom.Universe;
import app.net.ApiClient;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.register_sms.util.RegisterPrefs;
import com.lanravia.universe.text.TextBinder2;
import input.InputText;
import input.InputTextBinder2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class RegisterSmsView2 extends RegisterSmsBinder<RegisterSms> implements ControllerAware {

    private com.bluelinelabs.conductor.Controller router;

    /**
     * Use the following method to initialize a new view holder.
     *
     * @param view The root {@link View} created and inflated by user.
     *
     * @return A brand new {@link RegisterSmsBinder}.
     */
    public static RegisterSmsBinder create(View view) {

        final ImageView logoView = ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.iv_logo);

        // The same ImageView serves as both the image target and the binder's root view; the
        // background binder below is built the same way.
        final ImageViewBinder logoBinder = ImageViewBinder.builder()
                .ivImage(logoView)
                .view(logoView)
                .build();

        final ImageView backgroundView = ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.iv_background);

        final ImageViewBinder backgroundBinder = ImageViewBinder.builder()
                .ivImage(backgroundView)
                .view(backgroundView)
                .build();

        final TextView titleView = ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.tv_rtitle);

        final TextBinder2 titleBinder = TextBinder2.builder()
                .view(titleView)
                .tvText(titleView)
                .build();

        final TextView descriptionView = ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.tv_description);

        final TextBinder2 descriptionBinder = TextBinder2.builder()
                .view(descriptionView)
                .tvText(descriptionView)
                .build();

        final ButtonLogoTitleViewHolder sendButtonHolder = ButtonLogoTitleViewHolder.create(
                ViewUtils.findRequired(
                        view,
                        RegisterSmsResourceIds.ViewIds.b_send
                )
        );

        final InputTextBinder2 inputBinder = InputTextBinder2.create(
                ViewUtils.findRequired(
                        view,
                        RegisterSmsResourceIds.ViewIds.et_input
                )
        );

        // The guest control is passed as a plain FrameLayout container, while the send control is
        // wrapped in a ButtonLogoTitleViewHolder.
        return builder()
                .view(view)
                .logo(logoBinder)
                .background(backgroundBinder)
                .title(titleBinder)
                .description(descriptionBinder)
                .flRegister(sendButtonHolder)
                .flGuest((FrameLayout) ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.fl_guest_button))
                .input(inputBinder)
                .build();
    }

    /**
     * Returns a fresh builder to build a {@link RegisterSmsBinder}.
     *
     * @return The new instantiated builder.
     */
    public static RegisterSmsViewBuilder builder() {
        // Returns a PhoneNumberBinderValue.PhoneNumberBuilder, which create uses to assemble the
        // binder.
        return new PhoneNumberBinderValue.PhoneNumberBuilder();
    }

    @Override
    public void bind(final RegisterSms registerSms) {

        // Clicks act on the input and the register-button target of the registerSms passed to this
        // bind call.
        registerSms.registerButton().clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputText inputText = registerSms.input();

                // verify() runs first, then the phone check; for example, "09123456789" passes (11
                // characters, starting with 09), while "9123456789" fails on length.
                if (inputText.verify() && isMobileNumber(inputText.reportValue())) {
                    // Index 0 holds the input id and index 1 holds the entered number; the two
                    // saves below read them in that order.
                    List<String> params = new ArrayList<>();
                    params.add(inputText.id());
                    params.add(inputText.reportValue());

                    PageElement pageElement = registerSms.registerButton().target();
                    // If the target is not a ContentElement, a valid number leads to no navigation
                    // and no saved prefs.
                    if (pageElement instanceof ContentElement && !params.isEmpty()) {
                        final ContentElement contentElement = (ContentElement) pageElement;
                        // Builds a new element from the target's builder, replacing only its URL
                        // with one that carries the id and value as query parameters.
                        final ContentElement flattenPageElement = (ContentElement) contentElement.toBuilder().url(
                                ApiClient.setQueryParameter(
                                        contentElement.url(),
                                        params.toArray(new String[params.size()])
                                )
                        ).build();
                        RegisterPrefs.saveNumber(view().getContext(), params.get(1));
                        RegisterPrefs.saveNumberKey(view().getContext(), params.get(0));
                        Universe.navigator(flattenPageElement).navigate();
                    }

                } else {

                    // Sets the error flag on the model, then re-binds the input binder so the view
                    // reflects it.
                    inputText.showError(true);
                    input().bind(inputText);
                }
            }
        });
        super.bind(registerSms);
    }

    @Override
    public void applyController(com.bluelinelabs.conductor.Controller router) {
        this.router = router;
    }


    /**
     * Make a simple validation in order to validate the phone number.
     *
     * @param input The very number user entered.
     *
     * @return True is the app is suppose to use this very number, False otherwise.
     */
    private boolean isMobileNumber(String input) {

        // The letter test rejects only input made entirely of ASCII letters; the other two checks
        // require exactly 11 characters beginning with 09.
        return (!Pattern.matches("[a-zA-Z]+", input) &&
                input.length() == 11 &&
                input.startsWith("09"));
    }

    /**
     * Builder type whose results are RegisterSmsView2; builder() supplies its concrete subclass.
     */
    public static abstract class RegisterSmsViewBuilder
            extends RegisterSmsBinderBuilder<RegisterSmsViewBuilder, RegisterSmsView2> {

    }
}
