/*
 * Shows the get-started screen: a get-started button, a sign-in button and, when several languages
 * are offered, a language section. onCreateView inflates the layout and initViews binds and styles
 * the views and wires the taps. Get-started asks a parent WelcomeController to open quick setup,
 * sign-in pushes a login controller on this controller's router, and change-language pushes a
 * chooser on a child router inside the container. localeChanged refreshes every bound text and the
 * language icon and name after the locale changes.
 */
package app.login;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.atom.Universe;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import app.element4.BasicElement;
import app.factory2.DensityUtils;
import app.target.PageElement;
import app.theme.AndroidUtils;
import app.toc.LanguageChooserController;

public final class GetStartController extends LifecycleController {
    private RtlTextView signInButton;
    private RtlTextView getStartButton;
    private LinearLayout languageContainer;
    private ImageView languageIcon;
    private RtlTextView changeLanguageButton;
    private RtlTextView languageName;
    private RtlTextView alreadyHaveAccountText;

    public GetStartController() {
        // With no arguments, null is passed on as the Bundle.
        this(null);
    }

    public GetStartController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while the controller is detached, so the fields bound in
        // initViews stay in use across detach and reattach.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.m_boot_login_get_start_controller, container, false);
        initViews(view, container);
        return view;
    }

    public void initViews(View view, ViewGroup container) {
        getStartButton = view.findViewById(R.id.tv_getStart);
        signInButton = view.findViewById(R.id.tv_signIn);
        alreadyHaveAccountText = view.findViewById(R.id.tv_already);

        // The accent color from the theme is used twice in the background drawable, with a 6dp
        // value converted to pixels for the screen density.
        int colorPrimary = AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorAccent);
        getStartButton.setBackground((Drawable) AppUtils.DrawableBuilder.builder(0,
                DensityUtils.toPx(6.0F), colorPrimary, colorPrimary));
        // Keeps the button's current font family and only switches its style to italic.
        getStartButton.setTypeface(getStartButton.getTypeface(), Typeface.ITALIC);

        if (getStartButton != null) {
            getStartButton.setOnClickListener(v -> {
                Controller parentController = getParentController();
                // Navigation happens only under a WelcomeController parent; in any other parent
                // the tap only logs the click event.
                if (parentController instanceof WelcomeController) {
                    ((WelcomeController) parentController).navigateToQuickSetting();
                }
                App.environment().analytics().getStartedAndQuickSetup().getStartedClick();
            });
        }
        if (signInButton != null) {
            signInButton.setOnClickListener(v -> {
                openSignIn();
                App.environment().analytics().getStartedAndQuickSetup().signInButtonClick();
            });
        }
        initLanguageSection(view, container);
        // The screen-shown event is logged each time a view is created, not once per controller.
        App.environment().analytics().getStartedAndQuickSetup().getStarted();
    }

    private void initLanguageSection(View view, final ViewGroup container) {
        languageContainer = view.findViewById(R.id.lang_container);
        // In single-language mode the icon, name and change button stay unbound and null, which is
        // why localeChanged checks each one.
        if (App.environment().language().isMultiLanguage()) {
            languageIcon = view.findViewById(R.id.iv_lang);
            languageName = view.findViewById(R.id.tv_langName);
            changeLanguageButton = view.findViewById(R.id.tv_change_lang);
            languageIcon.setImageResource(App.environment().language().getSelectedLanguage().imageRes());
            languageName.setText(App.environment().language().getSelectedLanguage().nativeName());
            if (changeLanguageButton != null) {
                changeLanguageButton.setOnClickListener(v -> {
                    openLanguageChooser(container);
                    App.environment().analytics().getStartedAndQuickSetup().chooseLanguageClick();
                });
            }
        } else {
            // INVISIBLE hides the section but keeps its space in the layout, unlike GONE.
            languageContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void openSignIn() {
        Controller childController;
        // The login page gets a default LoginContent; both directions use a 180 ms fade that
        // removes the old view on push.
        PageElement pageElement = LoginContent.builder().build();
        childController = new GetStartLoginController((LoginContent) pageElement);
        RouterTransaction transaction = RouterTransaction.with(childController);
        transaction.popChangeHandler(new FadeChangeHandler(180, true));
        transaction.pushChangeHandler(new FadeChangeHandler(180, true));
        getRouter().pushController(transaction);
    }


    private void openLanguageChooser(ViewGroup container) {
        PageElement pageElement = BasicElement.builder().atom(Universe.atom("NoOperation")).build();
        RouterTransaction transaction = RouterTransaction.with(new LanguageChooserController(pageElement));
        transaction.popChangeHandler(new FadeChangeHandler(180, true));
        transaction.pushChangeHandler(new FadeChangeHandler(180, true));
        // The chooser gets this controller as its target so it can reach it later.
        transaction.controller().setTargetController(this);
        // The child router lives in the container given to onCreateView, so the chooser appears
        // inside that container instead of replacing this page.
        getChildRouter(container).pushController(transaction);

    }

    /**
     * Re-reads every string through the application context so the texts follow the newly chosen
     * locale; call it after the language has changed.
     */
    public void localeChanged() {
        if (getStartButton != null) {
            getStartButton.setText(App.get().getString(R.string.mdl_st_common_get_start));
        }
        getStartButton.setTypeface(getStartButton.getTypeface(), Typeface.ITALIC);
        if (signInButton != null) {
            signInButton.setText(App.get().getString(R.string.mdl_st_common_sign_in));
        }
        if (changeLanguageButton != null) {
            changeLanguageButton.setText(App.get().getString(R.string.mdl_st_common_phrase_change_language));
        }
        if (alreadyHaveAccountText != null) {
            alreadyHaveAccountText.setText(App.get().getString(R.string.mdl_st_common_already_have_account));
        }
        if (languageIcon != null) {
            languageIcon.setImageResource(App.environment().language().getSelectedLanguage().imageRes());
        }
        if (languageName != null) {
            languageName.setText(App.environment().language().getSelectedLanguage().nativeName());
        }
    }
}
