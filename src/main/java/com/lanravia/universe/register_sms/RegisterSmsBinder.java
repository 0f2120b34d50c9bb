/*
 * Fills the registration screen's views from a RegisterSms element. Subclasses supply the binders
 * and containers through the abstract accessors. bind writes the element into them: the input
 * field and register button are always bound, and the logo, background, title, description and
 * guest button only when present. The guest button gets a click handler that either navigates to
 * the button's target or marks the user as a guest and relaunches the app.
 */
package com.lanravia.universe.register_sms;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.register_sms.util.RegisterPrefs;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.target.PageElement;
import input.InputTextBinder2;

public abstract class RegisterSmsBinder<T extends RegisterSms> implements Binder2<T> {
    public abstract ImageViewBinder logo();

    public abstract ImageViewBinder background();

    public abstract TextBinder2 title();

    public abstract TextBinder2 description();

    public abstract InputTextBinder2 input();

    public abstract ButtonLogoTitleViewHolder flRegister();

    public abstract FrameLayout flGuest();

    public abstract FrameLayout flChangeNumber();

    public void bind(final RegisterSms registerSms) {
        // When ViewUtils.gone reports true for this view and element, nothing else is bound.
        if (ViewUtils.gone(view(), registerSms)) {
            return;
        }
        // Bound without a null check, like the register button below.
        input().bind(registerSms.input());

        if (registerSms.logo() != null) {
            logo().bind(registerSms.logo());
        }
        if (registerSms.background() != null) {
            background().bind(registerSms.background());
            // Stretches the background to fill its parent using FrameLayout layout parameters.
            background().view().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (registerSms.title() != null) {
            title().bind(registerSms.title());
            // The title and description are made visible only when the element supplies them.
            title().view().setVisibility(View.VISIBLE);
        }
        flRegister().bind(registerSms.registerButton());

        if (registerSms.description() != null) {
            description().bind(registerSms.description());
            description().view().setVisibility(View.VISIBLE);
        }

        if (registerSms.guestButton() != null) {
            // The listener is stored on the button data before the bind call below receives that
            // same object.
            registerSms.guestButton().clickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = view().getContext();
                    // A user who is already a guest is sent to the button's target. Otherwise the
                    // guest flag is saved first, then the app is restarted.
                    if (RegisterPrefs.isGuest(context)) {
                        Universe.get().navigatorProvider().navigator(registerSms.guestButton().target()).navigate();
                    } else {
                        // The cast needs the view's context to be an Activity, or a
                        // ClassCastException is thrown.
                        RegisterPrefs.setGuest(context);
                        ((Activity) context).finish();
                        // Restart the app through its launch intent
                        context.startActivity(view().getContext().getPackageManager().getLaunchIntentForPackage(view().getContext().getPackageName()));
                    }
                }
            });
            // The guest button view is inflated for its own atom without attaching, then added by
            // hand, so each bind call adds one more child to flGuest.
            InflationParam param = InflationParam.noAttach(LayoutInflater.from(view().getContext()), flGuest());
            Binder2 guestBinder = AtomViews.binder(registerSms.guestButton().atom(), param);
            guestBinder.bind(registerSms.guestButton());
            flGuest().addView(guestBinder.view());
        }
    }


    /**
     * Inflates and binds any page element against the given parent without attaching it. The
     * caller must add the returned view itself.
     */
    protected View getBinder(final PageElement pageElement, final ViewGroup viewGroup) {
        InflationParam param = InflationParam.noAttach(LayoutInflater.from(view().getContext()), viewGroup);
        Binder2 binder = AtomViews.binder(pageElement.atom(), param);
        binder.bind(pageElement);
        return binder.view();

    }

    /**
     * B is the concrete builder type, so every setter returns the subclass for chaining. E is the
     * binder type being built.
     */
    public static abstract class RegisterSmsBinderBuilder<B extends RegisterSmsBinderBuilder, E extends RegisterSmsBinder> extends BinderBuilder<B, E> {
        public abstract B logo(ImageViewBinder logo);

        public abstract B background(ImageViewBinder background);

        public abstract B description(TextBinder2 description);

        public abstract B title(TextBinder2 title);

        public abstract B input(InputTextBinder2 input);

        public abstract B flRegister(ButtonLogoTitleViewHolder buttonLogoTitle);

        public abstract B flGuest(FrameLayout frameLayout);

        public abstract B flChangeNumber(FrameLayout frameLayout);
    }
}
