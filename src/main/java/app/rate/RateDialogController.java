/*
 * Conductor controller that shows the rate-this-app dialog and, on request, opens the app's page
 * in a store. The bundle supplies the store URI and intent action, which are read once in the
 * constructor. A lifecycle listener registered there binds the views and styles them after each
 * view creation. The later, close and send buttons all call the activity's back press. Later and
 * close then record the show time, while send marks the app as rated and launches the store
 * intent. A system back press also records the show time through handleBack.
 */
package app.rate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialogController extends Controller
{
    /**
     * These two key strings must match the literals that RateDialogHelper uses with putString and
     * that the constructor uses with getString. If they differ, the URI falls back to null and the
     * action falls back to VIEW.
     */
    public static final String APP_URI_IN_MARKET = "app_uri_in_market";
    public static final Companion Companion = new Companion(null);
    public static final String MARKET_INTENT_ACTION = "market_intent_action";
    private String appUriInMarket;
    private SMImageView closeView;
    private View headerView;
    private RtlTextView laterView;
    /**
     * The listener runs postCreateView every time Conductor creates this controller's view. It
     * re-finds each view by id and reattaches every background and click listener, so none of them
     * survive only in an older view.
     */
    private final Controller.LifecycleListener lifecycleListener = new Controller.LifecycleListener()
    {
        @Override
        public void postCreateView(Controller controller, View view)
        {
            Intrinsics.checkParameterIsNotNull(controller, "controller");
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.postCreateView(controller, view);
            // Each findViewById result may be null if the layout lacks the id. Every use below is
            // guarded with a null check.
            RateDialogController.this.rootView = view.findViewById(R.id.root);
            RateDialogController.this.headerView = view.findViewById(R.id.header);
            RateDialogController.this.closeView = (SMImageView) view.findViewById(R.id.iv_close);
            RateDialogController.this.sendCommentView = (RtlTextView) view.findViewById(R.id.tv_send_comment);
            RateDialogController.this.laterView = (RtlTextView) view.findViewById(R.id.tv_later);
            View root = RateDialogController.this.rootView;
            Integer zero = 0;
            if (root != null) {
                // The root gets a uniform DP16 radius filled with the theme's windowBackground
                // colour, so the dialog body follows the current theme.
                root.setBackground((Drawable) AppUtils.DrawableBuilder.builder(zero, DensityUtils.DP16, 0,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), android.R.attr.windowBackground)));
            }
            View header = RateDialogController.this.headerView;
            if (header != null) {
                // These radius arrays hold eight values. The header fills the first four slots,
                // send fills slots 4–5 and later fills slots 6–7, so each piece rounds a different
                // part of the dialog outline.
                header.setBackground((Drawable) AppUtils.DrawableBuilder.builder(zero,
                        new float[]{DensityUtils.DP16, DensityUtils.DP16, DensityUtils.DP16, DensityUtils.DP16, 0.0F, 0.0F, 0.0F, 0.0F}, 0,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorPrimary)));
            }
            RtlTextView sendComment = RateDialogController.this.sendCommentView;
            if (sendComment != null) {
                sendComment.setBackground((Drawable) AppUtils.DrawableBuilder.builder(zero,
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F, DensityUtils.DP16, DensityUtils.DP16, 0.0F, 0.0F}, 0,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.colorPrimary)));
            }
            RtlTextView later = RateDialogController.this.laterView;
            if (later != null) {
                // The later button is the only one drawn with colour 0 instead of a theme colour.
                later.setBackground((Drawable) AppUtils.DrawableBuilder.builder(zero,
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, DensityUtils.DP16, DensityUtils.DP16}, 0, 0));
            }
            RtlTextView laterButton = RateDialogController.this.laterView;
            if (laterButton != null) {
                laterButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Later closes the dialog through the activity's back press and then
                        // stamps the show time, so rateDialogMustBeShow waits for the configured
                        // delay before prompting again.
                        Activity activity = RateDialogController.this.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                        AppServices.AppRateHandler.setLastTimeRateDialogShow();
                    }
                });
            }
            RtlTextView sendCommentButton = RateDialogController.this.sendCommentView;
            if (sendCommentButton != null) {
                sendCommentButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Activity activity = RateDialogController.this.getActivity();
                        if (activity != null) {
                            // The dialog is dismissed first and setUserRateToApp is recorded
                            // before the store launch. Even if startActivity then fails and only a
                            // toast appears, rateDialogMustBeShow returns false from then on.
                            activity.onBackPressed();
                        }
                        AppServices.AppRateHandler.setUserRateToApp();
                        RateDialogController.this.launchMarketIntent();
                    }
                });
            }
            SMImageView closeButton = RateDialogController.this.closeView;
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Activity activity = RateDialogController.this.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                        // Close behaves exactly like later: it dismisses the dialog and restarts
                        // the delay without marking the app as rated.
                        AppServices.AppRateHandler.setLastTimeRateDialogShow();
                    }
                });
            }
        }
    };
    /**
     * Holds the action from the bundle, or VIEW when none is given. BazaarRateHandler is the
     * handler that passes EDIT.
     */
    private String marketIntentAction;
    private View rootView;
    private RtlTextView sendCommentView;

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }
    }

    public RateDialogController(Bundle bundle)
    {
        super(bundle);
        String action;
        // With RETAIN_DETACH, Conductor keeps the view when the controller is detached. The
        // listener is added here, in the constructor, so it is registered before any view exists.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        addLifecycleListener(this.lifecycleListener);
        // The URI is null when there is no bundle or no key. In that case launchMarketIntent
        // silently does nothing.
        this.appUriInMarket = bundle != null ? bundle.getString("app_uri_in_market") : null;
        if (bundle == null || (action = bundle.getString("market_intent_action")) == null) {
            action = "android.intent.action.VIEW";
        }
        this.marketIntentAction = action;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // The view is inflated with attachToRoot false because Conductor adds the returned view to
        // the container itself.
        View inflate = inflater.inflate(R.layout.rate_to_app_dialog_controller, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026roller, container, false)");
        return inflate;
    }

    /**
     * Uses a Kotlin Result-style try/catch, in which result ends up either as Unit or as the
     * caught Throwable. Any failure from startActivity, such as no app handling the URI, becomes a
     * long error toast instead of a crash.
     */
    private final void launchMarketIntent()
    {
        Object result;
        if (this.appUriInMarket != null) {
            try {
                Result.Companion companion = Result.Companion;
                Intent intent = new Intent(this.marketIntentAction);
                intent.setData(Uri.parse(this.appUriInMarket));
                startActivity(intent);
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion companion2 = Result.Companion;
                result = throwable;
            }
            // Only a Throwable result counts as failure; Unit means the intent was started.
            Throwable error = result instanceof Throwable ? (Throwable) result : null;
            if (error != null) {
                Toast.makeText(App.get(), (CharSequence) App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean handleBack()
    {
        // A system back press counts as a dismissal, so the show time is recorded before normal
        // back handling pops the controller.
        AppServices.AppRateHandler.setLastTimeRateDialogShow();
        return super.handleBack();
    }
}
