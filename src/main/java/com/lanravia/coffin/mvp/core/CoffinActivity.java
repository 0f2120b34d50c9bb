/*
 * Hosts the whole flow inside one activity. The static start methods pack three Parcelable
 * configurations into the Intent under fixed keys and launch it for a result with the flow's
 * request code. onCreate reads them back, then obtains a CoffinViewModel that builds the shared
 * MvpContext once and calls back into registerPresenters, then applies the theme and inflates the
 * base layout. Navigation starts only on a fresh creation, resumes in every onResume and pauses in
 * onSaveInstanceState, and the back key is ignored while navigation reports it locked.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import flow.config.WebServiceConfiguration;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import app.auth.SyncedAuthCredentials;
import app.telco.BillingInfo;
import consentconfig.ConsentFlow;
import billing.ServiceRequest;
import app.payment.PaymentInitiation;
import payment.InitiateInfo;

import com.lanravia.coffin.LocaleHelper;
import com.lanravia.coffin.R;
import com.lanravia.coffin.mvp.flow.auth.DefaultAuthPresenter;
import com.lanravia.coffin.mvp.flow.talvedor.DefaultTalvedorClassicPresenter;
import com.lanravia.coffin.mvp.flow.check.DefaultCheckPresenter;
import com.lanravia.coffin.mvp.flow.consent.DefaultConsentPresenter;
import com.lanravia.coffin.mvp.flow.getuserid.DefaultGetUserIdPresenter;
import com.lanravia.coffin.mvp.flow.iab.DefaultIabPresenter;
import com.lanravia.coffin.mvp.flow.mpl.DefaultMplPresenter;
import com.lanravia.coffin.mvp.flow.otp.OtpPresenterFactory;
import com.lanravia.coffin.mvp.flow.sepmpl.DefaultSepMplPresenter;
import com.lanravia.coffin.mvp.flow.sepmpl.SepMplPresenter;
import com.lanravia.coffin.mvp.flow.tpay.TPayPresenter;

public class CoffinActivity extends AppCompatActivity implements PresenterRegistrar {

    private CoffinViewModel viewModel;

    private FlowConfiguration flowConfiguration;
    private WebServiceConfiguration webServiceConfiguration;
    private ThemeConfiguration themeConfiguration;

    /**
     * The language goes to LocaleHelper before the launch; the new activity later wraps its base
     * context with LocaleHelper.setLocale in attachBaseContext.
     */
    public static void start(Activity activity,
                             FlowConfiguration flowConfiguration,
                             WebServiceConfiguration webServiceConfiguration,
                             ThemeConfiguration themeConfiguration,
                             String language) {

        LocaleHelper.setDefaultLanguage(activity, language);

        Bundle extras = new Bundle();
        // These keys must match the ones read in readExtras; a mismatched key leaves the field
        // null, and onCreate then fails when it calls themeConfiguration.
        extras.putParcelable("FlowConfiguration", flowConfiguration);
        extras.putParcelable("WebServiceConfiguration", webServiceConfiguration);
        extras.putParcelable("ThemeConfiguration", themeConfiguration);

        Intent intent = new Intent(activity, CoffinActivity.class);
        intent.putExtras(extras);


        // The result comes back to this activity's onActivityResult, tagged with the flow's
        // request code.
        activity.startActivityForResult(intent, flowConfiguration.getRequestCode());
    }

    /**
     * Same launch from a fragment; calling startActivityForResult on the fragment routes the
     * result to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment,
                             FlowConfiguration flowConfiguration,
                             WebServiceConfiguration webServiceConfiguration,
                             ThemeConfiguration themeConfiguration,
                             String language) {
        LocaleHelper.setDefaultLanguage(fragment.getContext(), language);

        Bundle extras = new Bundle();
        extras.putParcelable("FlowConfiguration", flowConfiguration);
        extras.putParcelable("WebServiceConfiguration", webServiceConfiguration);
        extras.putParcelable("ThemeConfiguration", themeConfiguration);

        Intent intent = new Intent(fragment.getContext(), CoffinActivity.class);
        intent.putExtras(extras);

        fragment.startActivityForResult(intent, flowConfiguration.getRequestCode());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applied when the base context is attached, before onCreate, so resources loaded by this
        // activity go through the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the ViewModel setup and the soft input and theme calls below
        // read the fields it fills.
        readExtras();

        // The ViewModel is scoped to this activity and survives recreation; its initialize ignores
        // repeat calls, so after a rotation the configuration read here is not applied again.
        viewModel = ViewModelProviders.of(this).get(CoffinViewModel.class);
        viewModel.initialize(this, themeConfiguration, webServiceConfiguration, flowConfiguration, R.id.base, this);

        getWindow().setSoftInputMode(themeConfiguration.getSoftInputMode());
        // Theme and soft input mode are set before setContentView so the inflated layout uses the
        // chosen style.
        applyTheme();

        setContentView(R.layout.coffin_base);
        // On recreation the retained ViewModel's navigation is not restarted; onResume resumes it
        // instead.
        if (savedInstanceState == null) {
            startNavigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.modules().navigation().resumeNavigation(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Paused before the superclass saves state, the point after which FragmentManager commits
        // throw IllegalStateException; the next onResume resumes it.
        viewModel.modules().navigation().pauseNavigation();
        super.onSaveInstanceState(outState);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new IllegalArgumentException("Coffin instantiated with null extras");
        }

        // Only a missing bundle throws; a missing key just makes getParcelable return null.
        flowConfiguration = extras.getParcelable("FlowConfiguration");
        webServiceConfiguration = extras.getParcelable("WebServiceConfiguration");
        themeConfiguration = extras.getParcelable("ThemeConfiguration");
    }

    private void applyTheme() {
        // Without a style set, the theme already on the activity stays in effect.
        if (themeConfiguration.isStyleSet()) {
            setTheme(themeConfiguration.getStyle());
        }
    }

    private void startNavigation() {
        viewModel.modules().navigation().start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While navigation is locked, back presses are swallowed, so the activity neither pops its
        // back stack nor finishes.
        if (viewModel.modules().navigation().isBackLocked()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called from CoffinViewModel.initialize after the MvpContext exists, so modules.io() is
     * available. Reflective factories receive a presenter class and a flow class; the anonymous
     * ones below construct their presenter directly from the typed flow object.
     */
    @Override
    public void registerPresenters(MvpContext modules, PresenterRegistry registry) {
        registry.register("get_user_id", new PresenterRegistry.ReflectivePresenterFactory<>(DefaultGetUserIdPresenter.class, FlowConfiguration.class));
        registry.register("check", new PresenterRegistry.ReflectivePresenterFactory<>(DefaultCheckPresenter.class, FlowConfiguration.class));
        registry.register("consent", new PresenterRegistry.ReflectivePresenterFactory<>(DefaultConsentPresenter.class, ConsentFlow.class));
        registry.register("MPLPresenter", new PresenterRegistry.ReflectivePresenterFactory<>(DefaultMplPresenter.class, PaymentInitiation.class));
        registry.register("talvedor_classic", new PresenterRegistry.ReflectivePresenterFactory<>(DefaultTalvedorClassicPresenter.class, BillingInfo.class));
        // Three names map to separate OtpPresenterFactory instances over the same modules.io():
        // "otp", "otp_talvedor" and TPayPresenter.NAME.
        registry.register("otp", new OtpPresenterFactory(modules.io()));
        registry.register("otp_talvedor", new OtpPresenterFactory(modules.io()));
        registry.register(TPayPresenter.NAME, new OtpPresenterFactory(modules.io()));

        registry.register("auth", new PresenterRegistry.PresenterFactory<Presenter, SyncedAuthCredentials>() {
            @Override
            public Presenter create(SyncedAuthCredentials flow) {
                return new DefaultAuthPresenter(flow);
            }
        });
        registry.register("IabPresenter", new PresenterRegistry.PresenterFactory<Presenter, ServiceRequest>() {
            @Override
            public Presenter create(ServiceRequest flow) {
                return new DefaultIabPresenter(flow);
            }
        });

        registry.register("SepMpl", new PresenterRegistry.PresenterFactory<SepMplPresenter, InitiateInfo>() {
            @Override
            public SepMplPresenter create(InitiateInfo flow) {
                return new DefaultSepMplPresenter(flow);
            }
        });
    }
}
