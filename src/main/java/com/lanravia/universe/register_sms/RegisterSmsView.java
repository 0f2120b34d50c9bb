/*
 * Runs an SMS verification screen: a code the user types, or one delivered by broadcast, is sent
 * by navigating to the register button's target URL with the code and the stored phone number
 * added as query parameters. create looks up each child view by id and hands them to the builder.
 * applyController registers a broadcast receiver that fills in and submits the code, and removes
 * it before the controller is destroyed. bind stores the model, wires the buttons and starts a
 * resend countdown that reveals the resend button at zero. submitCode and resendCode read the
 * stored model, so they do nothing until bind has run.
 */
package com.lanravia.universe.register_sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.register_sms.util.RegisterPrefs;
import com.lanravia.universe.register_sms.util.SmsReceiver;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.element4.BasicElement;
import app.inflate.InflationParam;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.net.ApiClient;
import app.target.PageElement;
import app.timer.TimerState;
import input.InputText;
import input.InputTextBinder2;

import app.factory2.AtomViews;
import app.factory2.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Instances come from create via builder(), which returns the concrete RegisterCodeBinder.Builder;
 * the abstract accessors below are filled in by that generated subclass.
 */
public abstract class RegisterSmsView extends RegisterSmsBinder<RegisterSms> implements ControllerAware {
    /**
     * Null until bind runs; submitCode and resendCode return early while it is null.
     */
    private RegisterSms model;
    /**
     * Kept as a field so the very instance registered in applyController can be unregistered in
     * preDestroy.
     */
    private BroadcastReceiver smsReceiver;

    /**
     * Each view is found with findRequired by its id, and each image and text binder uses the same
     * view as both root and content view.
     */
    public static RegisterSmsView create(View view) {
        ImageView ivLogo = ViewUtils.<ImageView>findRequired(view, RegisterSmsResourceIds.ViewIds.iv_logo);
        ImageViewBinder logo = ImageViewBinder.builder().view(ivLogo)
                .ivImage(ivLogo).build();

        ImageView ivBackground = ViewUtils.<ImageView>findRequired(view, RegisterSmsResourceIds.ViewIds.iv_background);
        ImageViewBinder background = ImageViewBinder.builder().view(ivBackground)
                .ivImage(ivBackground).build();

        TextView tvTitle = ViewUtils.<TextView>findRequired(view, RegisterSmsResourceIds.ViewIds.tv_rtitle);
        TextBinder2 title = TextBinder2.builder().view(tvTitle)
                .tvText(tvTitle).build();

        TextView tvDescription = ViewUtils.<TextView>findRequired(view, RegisterSmsResourceIds.ViewIds.tv_description);
        TextBinder2 description = TextBinder2.builder().view(tvDescription)
                .tvText(tvDescription).build();

        TextView tvWaiting = ViewUtils.<TextView>findRequired(view, RegisterSmsResourceIds.ViewIds.tv_waiting);
        TextBinder2 timerDescription = TextBinder2.builder().view(tvWaiting)
                .tvText(tvWaiting).build();

        TextView tvCounter = ViewUtils.<TextView>findRequired(view, RegisterSmsResourceIds.ViewIds.tv_counter);
        TextBinder2 time = TextBinder2.builder().view(tvCounter)
                .tvText(tvCounter).build();

        ButtonLogoTitleViewHolder registerButton = ButtonLogoTitleViewHolder.create(ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.b_send));

        InputTextBinder2 input = InputTextBinder2.create(ViewUtils.findRequired(view, RegisterSmsResourceIds.ViewIds.et_input));


        return builder()
                .view(view)
                .flRegister(registerButton)
                .flGuest(ViewUtils.<FrameLayout>findRequired(view, RegisterSmsResourceIds.ViewIds.fl_guest_button))
                .flResend(ViewUtils.<FrameLayout>findRequired(view, RegisterSmsResourceIds.ViewIds.fl_resend_button))
                .flChangeNumber(ViewUtils.<FrameLayout>findRequired(view, RegisterSmsResourceIds.ViewIds.fl_change_number_button))
                .logo(logo)
                .timerDescription(timerDescription)
                .time(time)
                .description(description)
                .background(background)
                .title(title)
                .input(input)
                .build();
    }

    public abstract TextBinder2 time();

    public abstract FrameLayout flResend();


    /**
     * Converts seconds to mm:ss and adds an hh: prefix only when hours are nonzero; e.g. 3725
     * gives hour 1, min 125/60 = 2, sec 5, so "01:02:05", while 125 gives "02:05".
     */
    private static String formatTime(long s) {
        final long hour = s / 3600;
        final long min = (s % 3600) / 60;
        final long sec = s % 60;


        return (hour > 0 ? String.format(Locale.ENGLISH, "%02d", hour) + ":" : "") +
                String.format(Locale.ENGLISH, "%02d", min) + ":" +
                String.format(Locale.ENGLISH, "%02d", sec);
    }


    @Override
    public void applyController(Controller controller) {
        // Fills in the code delivered by SmsReceiver and submits it.
        this.smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // A broadcast without extras is ignored; otherwise the code goes through the same
                // verify-and-navigate path as a button press.
                if (bundle != null) {
                    String code = bundle.getString("REGISTRATION_CODE");
                    input().etInput().setText(code);
                    submitCode();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("custom.action.SMSRECEVEDINFO");
        // The RECEIVER_NOT_EXPORTED flag exists from API 33, so only there is the receiver limited
        // to broadcasts from inside the app; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            view().getContext().registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            view().getContext().registerReceiver(smsReceiver, intentFilter);
        }
        // The receiver is registered on the view's context, so it must be removed before the
        // controller goes away or that context keeps a reference to it.
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void preDestroy(Controller controller) {
                view().getContext().unregisterReceiver(smsReceiver);
                super.preDestroy(controller);
            }
        });
    }

    @Override
    public void bind(RegisterSms model) {
        this.model = model;
        // The register button and the SMS receiver both end in submitCode, so a typed code and a
        // received code are handled the same way.
        model.registerButton().clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCode();
            }
        });
        super.bind(model);
        bindTimer(model.timerElement());
        if (model.changeNumberButton() != null) {
            model.changeNumberButton().clickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two navigations in order: first a generic "Close" element, then the
                    // change-number button's own target.
                    Universe.get().navigatorProvider().navigator(BasicElement.create(Universe.atom("Close"))).navigate();
                    Universe.get().navigatorProvider().navigator(model.changeNumberButton().target()).navigate();
                }
            });
            // The button view is inflated for its atom without being attached, bound, and only
            // then added to flChangeNumber.
            InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), flChangeNumber());
            Binder2 binder2 = AtomViews.binder(model.changeNumberButton().atom(), inflationParam);
            binder2.bind(model.changeNumberButton());
            flChangeNumber().addView(binder2.view());
        }

        // Automatic SMS capture is switched on only when the model lists at least one short code;
        // a null or empty list leaves it off.
        if (model.shortCodes() != null && model.shortCodes().size() > 0) {
            SmsReceiver.enable(view().getContext(), model.shortCodes());
        }
    }

    /**
     * Builds a flat list of key/value pairs for ApiClient.setQueryParameter: input id then its
     * report value, then the phone-number key then the stored number, e.g. ["code", "1234",
     * "phone", "+15550100"].
     */
    private void submitCode() {
        RegisterSms model = this.model;
        if (model == null) {
            return;
        }
        InputText inputText = model.input();
        // On a failed check the input is rebound so its view reflects the model's current state,
        // and nothing is sent.
        if (!inputText.verify()) {
            input().bind(inputText);
            return;
        }
        List<String> queryParams = new ArrayList<>();
        queryParams.add(inputText.id());
        queryParams.add(inputText.reportValue());
        queryParams.add(RegisterPrefs.getPhoneNumberKey(view().getContext()));
        queryParams.add(RegisterPrefs.getPhoneNumber(view().getContext()));

        PageElement element = model.registerButton().target();
        // Only a ContentElement target carries a URL to extend; for any other target the press
        // does nothing.
        if (element instanceof ContentElement) {
            if (!queryParams.isEmpty()) {
                ContentElement contentElement = (ContentElement) element;
                String url = ApiClient.setQueryParameter(contentElement.url(), queryParams.toArray(new String[queryParams.size()]));
                Universe.navigator(
                        ((ContentElement) element).toBuilder()
                                .url(url)
                                .build()).navigate();
            }
        }
    }

    /**
     * Same navigation as submitCode but sends only the phone-number key/value pair, to the resend
     * button's target.
     */
    private void resendCode() {
        if (model == null) {
            return;
        }

        List<String> queryParams = new ArrayList<>();
        queryParams.add(RegisterPrefs.getPhoneNumberKey(view().getContext()));
        queryParams.add(RegisterPrefs.getPhoneNumber(view().getContext()));


        PageElement element = model.timerElement().resendButton().target();
        if (element instanceof ContentElement) {
            if (!queryParams.isEmpty()) {
                ContentElement contentElement = (ContentElement) element;
                String url = ApiClient.setQueryParameter(contentElement.url(), queryParams.toArray(new String[queryParams.size()]));
                Universe.navigator(
                        ((ContentElement) element).toBuilder()
                                .url(url)
                                .build()).navigate();
            }
        }
    }

    private void bindTimer(TimerState timer) {
        // When ViewUtils.gone returns true, no description, resend button or countdown is set up.
        if (ViewUtils.gone(view(), timer)) return;
        timerDescription().bind(timer.timerDescription());
        if (timer.resendButton() != null) {
            timer.resendButton().clickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resendCode();
                }
            });
        }
        // The resend button is inflated into flResend right away but kept hidden until ResendTimer
        // finishes.
        flResend().addView(getBinder(timer.resendButton(), flResend()));
        flResend().setVisibility(View.GONE);
        final ResendTimer timer1 = new ResendTimer(timer.second());
        timer1.start();
    }

    /**
     * An inner, non-static class, so its callbacks can reach time() and flResend() of the
     * enclosing view.
     */
    private class ResendTimer extends CountDownTimer {


        // Counts down the given number of seconds, ticking once per second.
        public ResendTimer(int millisInFuture) {
            // The argument is in seconds; e.g. 60 becomes a 60000 ms countdown with a tick every
            // 1000 ms.
            super(millisInFuture * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms left shows as 59 seconds, "00:59".
            String time = formatTime((int) (millisUntilFinished / 1000));
            RegisterSmsView.this.time().bind(
                    TextEntity.builder()
                            .atom(Universe.atom("TextContent"))
                            .text(time).build()
            );
        }

        @Override
        public void onFinish() {
            // The last tick comes before zero, so "00:00" is written here explicitly as the
            // countdown ends.
            RegisterSmsView.this.time().bind(
                    TextEntity.builder()
                            .atom(Universe.atom("TextContent"))
                            .text("00:00").build()
            );
            RegisterSmsView.this.flResend().setVisibility(View.VISIBLE);
        }
    }

    public abstract TextBinder2 timerDescription();

    public static Builder builder() {
        return new RegisterCodeBinder.Builder();
    }

    /**
     * Adds setters for the three views this class declares on top of those RegisterSmsBinder's
     * builder already covers.
     */
    abstract static class Builder extends RegisterSmsBinder.RegisterSmsBinderBuilder<Builder, RegisterSmsView> {
        public abstract Builder flResend(FrameLayout flResend);

        public abstract Builder time(TextBinder2 time);

        public abstract Builder timerDescription(TextBinder2 description);
    }
}
