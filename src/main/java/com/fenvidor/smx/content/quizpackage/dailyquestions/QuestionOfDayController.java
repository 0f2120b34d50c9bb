package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.quizpackage.scoretable.ScoreTableTarget;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import app.atom.Universe;
import app.base.PresentedDataView;
import app.base.ViewInitializer;
import app.basic.ContentElement;
import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages;
import app.login.source.LoginScene;
import app.navigation2.Navigator;
import app.playback.PlaybackMode;
import popup.HtmlPopUpElement;
import app.questions.PackageTarget;
import com.google.gson.reflect.TypeToken;
import response.ApiResponse;
import app.target.PageElement;
import app.theme.AndroidUtils;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Screen for the daily question: shows the two medal package cards, winners, score table,
 * invitation code entry and share, and a help popup. Data arrives from the presenter as an
 * ApiResponse and each section appears only when its field is present. Code submission results
 * come back through the QuestionOfDayCodeListener callbacks.
 */
public final class QuestionOfDayController extends PresentedDataView<ApiResponse<QuestionOfDay>, QuestionOfDayPresenter> implements QuestionOfDayCodeListener {

    private QuestionOfDayPresenter presenter;
    private DefaultLoadingView loadingView;

    private ConstraintLayout rootLayout;
    private InvitationCodeShareView invitationCodeShareView;
    private InvitationCodeSenderView invitationCodeSenderView;
    private ViewGroup adsContainer;
    private ImageView backImage;
    private ImageView helpImage;
    private ImageView medalQImage;
    private ImageView medalPImage;
    private View medalPCardView;
    private View medalQCardView;
    private LinearLayout winnersLayout;
    private LinearLayout scoreTableLayout;
    private LinearLayout enterInviteCodeLayout;
    private ApiResponse<QuestionOfDay> dailyData;
    private String code;

    private String userRole = "";

    public static final String TAG = "NewObviNex";
    public static final Companion Companion = new Companion(null);

    public QuestionOfDayController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while detached, so the fields bound in initViews stay valid
        // when the screen is shown again.
        this.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        AppUser user = UserManager.get().getUser().getValue();
        // The role is captured at construction so the observer can tell a real role change from
        // the first delivery of the same user. It is null when no user is loaded yet.
        this.userRole = user != null ? user.role() : null;
    }

    public QuestionOfDayController(PageElement target) {
        super(target);
        Intrinsics.checkParameterIsNotNull(target, "element");
        this.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        AppUser user = UserManager.get().getUser().getValue();
        this.userRole = user != null ? user.role() : null;
        App.environment().analytics().webserviceAnalytics();

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Inflated without attaching, since the container is managed by the router.
        View inflated = inflater.inflate(R.layout.m_q_p_new_daily_question_controller, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(R.layou\u2026roller, container, false)");
        return inflated;
    }

    @Override
    protected void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        this.initViews(view);
        this.setupClickListeners();
    }

    @Override
    protected void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.notifyTargetController();
    }

    private final void notifyTargetController() {
        UserManager userManager = UserManager.get();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
        // Paired with removeObservers in onDetach. Without that, each attach would add another
        // observer. LiveData hands an active observer its latest value, so this also runs once per
        // attach when a user value exists.
        userManager.getUser().observe((LifecycleOwner) this, new UserRoleObserver());
    }

    @Override
    protected void onDetach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onDetach(view);
        UserManager userManager = UserManager.get();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
        userManager.getUser().removeObservers((LifecycleOwner) this);
    }

    private final void refreshRefCode() {
        // Visibility is updated before the ref code so the share view reflects the current role
        // when refreshed.
        this.updateShareVisibility();
        InvitationCodeShareView shareView = this.invitationCodeShareView;
        if (shareView != null) {
            shareView.setRefCode();

        }
    }

    // Guests without a role cannot share an invitation code.
    private final void updateShareVisibility() {
        // Only a role equal to NONE's serialized name hides the share view. Every other value
        // shows it.
        if (Intrinsics.areEqual(this.userRole, Role.NONE.serializedName())) {
            InvitationCodeShareView shareView = this.invitationCodeShareView;
            if (shareView != null) {
                shareView.setVisibility(View.GONE);
            }
        } else {
            InvitationCodeShareView shareView = this.invitationCodeShareView;
            if (shareView != null) {
                shareView.setVisibility(View.VISIBLE);
            }
        }

    }

    private final void setupClickListeners() {
        View clickTarget = this.medalQCardView;
        if (clickTarget != null) {

            clickTarget.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    // Clicks do nothing until data has loaded and the cover carries a target URL.
                    if (dailyData == null) return;
                    QuestionOfDay question = dailyData.data();
                    if (question == null) return;

                    if (question.medalQCover() == null || question.medalQCover().target() == null) return;
                    PackageTarget.Builder b = PackageTarget.builder();
                    // Medal Q opens its package in NORMAL playback mode, while medal P uses SPEED.
                    Navigator nav = Universe.navigator((PageElement) b.url(question.medalQCover().target()).atom(Universe.atom("DalsaZa")).type(PlaybackMode.NORMAL.getTypeName()).build());
                    if (nav != null) {
                        nav.navigate();
                    }

                    App.environment().analytics().questionOfDayAnalytics().main().selectMedalQ();
                }
            }));
        }

        clickTarget = this.medalPCardView;
        if (clickTarget != null) {
            clickTarget.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    if (dailyData == null) return;
                    QuestionOfDay question = dailyData.data();
                    if (question == null) return;

                    if (question.medalPCover() == null || question.medalPCover().target() == null) return;
                    PackageTarget.Builder b = PackageTarget.builder();
                    Navigator nav = Universe.navigator((PageElement) b.url(question.medalPCover().target()).atom(Universe.atom("DalsaZa")).type(PlaybackMode.SPEED.getTypeName()).build());
                    if (nav != null) {

                        nav.navigate();
                    }

                    App.environment().analytics().questionOfDayAnalytics().main().selectMedalPlus();
                }
            }));
        }

        clickTarget = this.winnersLayout;
        if (clickTarget != null) {

            clickTarget.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    QuestionOfDay question = dailyData != null ? dailyData.data() : null;
                    String winners = question != null ? question.winners() : null;
                    // Ignored until the response has a winners URL.
                    if (winners == null) return;
                    ContentElement.ContentElementValue.ContentElementValueBuilder b = ContentElement.ContentElementValue.builder();
                    Navigator nav = Universe.navigator((PageElement) b.url(winners).atom(Universe.atom("Winners")).build());
                    if (nav != null) {

                        nav.navigate();
                    }

                    App.environment().analytics().questionOfDayAnalytics().main().selectWinners();
                }
            }));
        }

        clickTarget = this.scoreTableLayout;
        if (clickTarget != null) {
            clickTarget.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    QuestionOfDay question = dailyData != null ? dailyData.data() : null;
                    String scoreTable = question != null ? question.scoreTable() : null;
                    if (scoreTable == null) return;
                    ScoreTableTarget.Builder b = ScoreTableTarget.builder().url(scoreTable).atom(Universe.atom("ScoreTable"));
                    // The score table also carries the winners URL, which may be null.
                    Navigator nav = Universe.navigator((PageElement) b.winnersTarget(question.winners()).build());
                    if (nav != null) {

                        nav.navigate();
                    }

                    App.environment().analytics().questionOfDayAnalytics().main().selectLeaderBoard();
                }
            }));
        }

        clickTarget = this.enterInviteCodeLayout;
        if (clickTarget != null) {
            clickTarget.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    UserManager userManager = UserManager.get();
                    Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
                    // Guests get the login dialog instead of the sender. The referral analytics
                    // event fires only for users with a role.
                    if (userManager.getUserRole() == Role.NONE) {
                        AppServices.DialogHelper.showLoginDialog(view(), false, LoginScene.DAILY_QUESTION);
                    } else {
                        InvitationCodeSenderView senderView = invitationCodeSenderView;
                        if (senderView != null) {
                            senderView.show();
                        }

                        App.environment().analytics().questionOfDayAnalytics().main().selectReferral();
                    }
                }
            }));
        }

    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The loading view is found in this.view() rather than the parameter, so the controller's
        // view must already be set when this runs.
        this.loadingView = new DefaultLoadingView(ViewUtils.findRequired(this.view(), R.id.loading));
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root);
        this.invitationCodeShareView = (InvitationCodeShareView) view.findViewById(R.id.share_invite_code_view);
        this.invitationCodeSenderView = (InvitationCodeSenderView) view.findViewById(R.id.invitationCodeView);
        this.backImage = (ImageView) view.findViewById(R.id.iv_back);
        this.helpImage = (ImageView) view.findViewById(R.id.iv_guid);
        this.medalQImage = (ImageView) view.findViewById(R.id.iv_medalQ);
        this.medalPImage = (ImageView) view.findViewById(R.id.iv_medalP);
        this.medalPCardView = view.findViewById(R.id.cv_medalP);
        this.medalQCardView = view.findViewById(R.id.cv_medalQ);
        this.winnersLayout = (LinearLayout) view.findViewById(R.id.ll_winners);
        this.scoreTableLayout = (LinearLayout) view.findViewById(R.id.ll_score_table);
        this.enterInviteCodeLayout = (LinearLayout) view.findViewById(R.id.ll_enter_invite_code);
        // In right-to-left layouts the back arrow is turned 180 degrees so it points the reading
        // direction's way back.
        if (RtlUtils.isRtl() && this.backImage != null) {
            ImageView back = this.backImage;
            if (back != null) {

                back.setRotation(180.0F);
            }
        }

        if (this.winnersLayout != null) {
            LinearLayout layout = this.winnersLayout;
            if (layout != null) {

                // The winners, score table and invite rows share one rounded background tinted
                // from the questions-package theme attribute.
                layout.setBackground((Drawable) AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(6.0F), 0, AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.mdlDalsaZaBackground)));
            }
        }

        if (this.scoreTableLayout != null) {

            LinearLayout layout = this.scoreTableLayout;
            if (layout != null) {
                layout.setBackground((Drawable) AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(6.0F), 0, AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.mdlDalsaZaBackground)));
            }
        }
        if (this.enterInviteCodeLayout != null) {
            LinearLayout layout = this.enterInviteCodeLayout;
            if (layout != null) {
                layout.setBackground((Drawable) AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(6.0F), 0, AndroidUtils.SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.mdlDalsaZaBackground)));
            }

        }
        ImageView back = this.backImage;
        if (back != null) {

            back.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    Activity activity = getActivity();
                    if (activity != null) {

                        // Back press goes through the activity, so it ends in handleBack.
                        activity.onBackPressed();
                    }

                }
            }));
        }

        this.adsContainer = (ViewGroup) view.findViewById(R.id.ads_container);
        ViewGroup container = this.adsContainer;
        if (container != null) {
            // The ad slot is filled only when the layout has an ads container.
            App.environment().adsService().questionOfDay().afterLastItem().create(container, true);

        }
    }

    @Override
    public void applyDataToView(ApiResponse<QuestionOfDay> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Stored so the click listeners read the most recent response.
        this.dailyData = data;
        // A fresh holder is created per call, and the help listener below reads helpUrl from it at
        // click time. Because the listener is set again on each call, a click always uses the data
        // from the latest call that had a help URL.
        final Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = (Object) (data.data());
        if (holder.element != null && ((QuestionOfDay) holder.element).medalPCover() != null) {
            // Sections are only switched to VISIBLE here, never back. A later response without a
            // field keeps the earlier section showing.
            if (this.medalPCardView != null) {

                View cardView = this.medalPCardView;
                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }

            }

            AppUtils.setImageBinder(((QuestionOfDay) holder.element).medalPCover().cover(), (View) this.rootLayout, this.medalPImage, AppServices.Placeholders.getDefault_16_9(), 0);
        }

        if (holder.element != null && ((QuestionOfDay) holder.element).medalQCover() != null) {
            if (this.medalQCardView != null) {

                View cardView = this.medalQCardView;
                if (cardView != null) {

                    cardView.setVisibility(View.VISIBLE);
                }

            }

            AppUtils.setImageBinder(((QuestionOfDay) holder.element).medalQCover().cover(), (View) this.rootLayout, this.medalQImage, AppServices.Placeholders.getDefault_16_9(), 0);
        }

        QuestionOfDay.Invitation invitation = holder.element != null ? ((QuestionOfDay) holder.element).invitation() : null;
        if (invitation != null) {

            boolean titleEmpty = false;
            CharSequence title = ((QuestionOfDay) holder.element).invitation().inviteCodeTitle();
            // The sender view is bound only for a non-empty title. The enter-code row is still
            // shown whenever an invitation object exists.
            if (title == null || title.length() == 0) {

                titleEmpty = true;
            }

            if (!titleEmpty) {
                InvitationCodeSenderView senderView = this.invitationCodeSenderView;
                if (senderView != null) {

                    senderView.bind(((QuestionOfDay) holder.element).invitation().inviteCodeTitle(), (Function1) (new Function1() {
                        public Object invoke(Object value) {

                            this.invoke((String) value);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(String code) {

                            Intrinsics.checkParameterIsNotNull(code, "code");
                            presenter().sendCode(code, App.environment().constantsProvider().referralInsertUrl());
                            // Kept so onCodeSubmited can report the submitted code to analytics.
                            // It stays null until a code has been sent from this screen.
                            QuestionOfDayController.this.code = code;
                        }
                    }));
                }
            }

            if (this.enterInviteCodeLayout != null) {
                LinearLayout layout = this.enterInviteCodeLayout;
                if (layout != null) {

                    layout.setVisibility(View.VISIBLE);
                }

            }
        }

        InvitationCodeShareView shareView = this.invitationCodeShareView;
        if (shareView != null) {
            // Share text may be null when there is no data.
            shareView.setShareText(holder.element != null ? ((QuestionOfDay) holder.element).shareText() : null);
        }

        if (holder.element != null && ((QuestionOfDay) holder.element).winners() != null) {
            if (this.winnersLayout != null) {

                LinearLayout layout = this.winnersLayout;
                if (layout != null) {

                    layout.setVisibility(View.VISIBLE);
                }

            }
        }

        if (holder.element != null && ((QuestionOfDay) holder.element).scoreTable() != null) {
            if (this.scoreTableLayout != null) {

                LinearLayout layout = this.scoreTableLayout;
                if (layout != null) {

                    layout.setVisibility(View.VISIBLE);
                }

            }
        }

        CharSequence helpUrl = holder.element != null ? ((QuestionOfDay) holder.element).helpUrl() : null;
        boolean helpUrlEmpty = false;
        if (helpUrl == null || helpUrl.length() == 0) {

            helpUrlEmpty = true;
        }

        // The help icon stays hidden for a null or empty help URL.
        if (!helpUrlEmpty && this.helpImage != null) {
            ImageView help = this.helpImage;
            if (help != null) {

                help.setVisibility(View.VISIBLE);
            }

            help = this.helpImage;
            if (help != null) {

                help.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View it) {
                        HtmlPopUpElement.HtmlPopUpElementBuilder b = HtmlPopUpElement.builder().atom(Universe.atom("WebViewPopUp"));
                        Navigator nav = Universe.navigator((PageElement) b.url(((QuestionOfDay) holder.element).helpUrl()).closable(true).dismissable(true).build());
                        if (nav != null) {

                            nav.navigate();
                        }

                        App.environment().analytics().questionOfDayAnalytics().main().selectHelp();
                    }
                }));
            }
        }

        // The main view event fires on every data delivery, not once per screen.
        App.environment().analytics().questionOfDayAnalytics().main().mainView();
    }

    @Override
    public QuestionOfDayPresenter presenter() {
        QuestionOfDayPresenter current = this.presenter;
        if (current == null) {
            // Throws if createPresenter has not run yet.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return current;
    }

    @Override
    public void createPresenter() {
        // The anonymous TypeToken subclass keeps the generic ApiResponse<QuestionOfDay> type at
        // runtime for deserialization, which a plain class literal would erase.
        Type type = (new TypeToken<ApiResponse<QuestionOfDay>>() {
        }).getType();

        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<Gener\u2026ObviNex>>() {}.type");
        QuestionDataProvider<ApiResponse<QuestionOfDay>> dataProvider = new QuestionDataProvider<>("https://ws.quizapp.example/v8_2_0/questions_package/packages/index", type);
        this.presenter = new QuestionOfDayPresenter(dataProvider);
        QuestionOfDayPresenter current = this.presenter;
        if (current != null) {

            // Links this controller to the presenter so loading, data and error calls reach it.
            current.applyView((ViewInitializer) this);
        }

    }

    @Override
    public void startLoadingData() {
        DefaultLoadingView loading = this.loadingView;
        if (loading != null) {

            loading.start();
        }

    }

    @Override
    public void stopLoadingData() {
        DefaultLoadingView loading = this.loadingView;
        if (loading != null) {

            loading.stop();
        }

    }

    // An empty server message falls back to the bundled text.
    @Override
    public void onCodeSubmited(String it) {

        boolean messageEmpty = false;
        CharSequence message = (CharSequence) it;
        if (message == null || message.length() == 0) {

            messageEmpty = true;
        }

        View currentView;
        if (messageEmpty) {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), (CharSequence) App.get().getString(R.string.mdl_questions_package_invite_code_submit_success), Toast.LENGTH_SHORT).show();
        } else {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        // Analytics are sent only when a code was submitted from this screen.
        if (this.code != null) {
            App.environment().analytics().questionOfDayAnalytics().main().selectReferralRegister(this.code);
        }

    }

    @Override
    public void onCodeSubmitFailed(String it) {

        boolean messageEmpty = false;
        CharSequence message = (CharSequence) it;
        if (message == null || message.length() == 0) {

            messageEmpty = true;
        }

        View currentView;
        if (messageEmpty) {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), (CharSequence) App.get().getString(R.string.mdl_questions_package_invite_code_submit_failed), Toast.LENGTH_SHORT).show();
        } else {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void codeIsAlreadySubmited(String it) {

        boolean messageEmpty = false;
        CharSequence message = (CharSequence) it;
        if (message == null || message.length() == 0) {

            messageEmpty = true;
        }

        View currentView;
        if (messageEmpty) {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), (CharSequence) App.get().getString(
                    R.string.mdl_questions_package_invite_code_is_already_entered), Toast.LENGTH_SHORT).show();
        } else {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCodeIsNotAvailable(String it) {

        boolean messageEmpty = false;
        CharSequence message = (CharSequence) it;
        if (message == null || message.length() == 0) {

            messageEmpty = true;
        }

        View currentView;
        if (messageEmpty) {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), (CharSequence) App.get().getString(
                    R.string.mdl_questions_package_invite_code_invalide_code), Toast.LENGTH_SHORT).show();
        } else {
            currentView = this.view();
            Intrinsics.checkExpressionValueIsNotNull(currentView, "view()");
            Toast.makeText(currentView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

    }

    // Back closes the invitation code sender first, otherwise returns to the root.
    @Override
    public boolean handleBack() {
        InvitationCodeSenderView senderView = this.invitationCodeSenderView;
        if (senderView != null && senderView.getVisibility() == View.VISIBLE) {
            InvitationCodeSenderView visibleSender = this.invitationCodeSenderView;
            if (visibleSender != null) {

                visibleSender.bye();
            }
        } else {
            // Anything other than closing the sender returns to the router's root, not one step
            // back. Back is always reported as handled.
            this.getRouter().popToRoot();
        }

        return true;
    }

    @Override
    public void showError(Exception exception, String message) {

        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Uses the exception's predefined message when there is one. Otherwise a builder with only
        // the exception's image is used.
        LoadingMessage.LoadingMessageBuilder loadingMessage = ErrorMessages.getMessage(exception);

        if (loadingMessage == null) {
            LoadingMessage.LoadingMessageBuilder builder = LoadingMessage.builder();
            Intrinsics.checkExpressionValueIsNotNull(this.view(), "this.view()");
            loadingMessage = builder.image(ErrorMessages.getImage(this.view().getContext(), exception));
        }

        if (loadingMessage == null) {
            Intrinsics.throwNpe();
        }

        Activity activity = this.getActivity();
        if (activity == null) {
            // Needs an attached activity to read the retry label.
            Intrinsics.throwNpe();
        }

        loadingMessage.button(activity.getString(R.string.mdl_st_common_phrase_try_again));
        loadingMessage.message(AppServices.ErrorMessages.getMessageString(exception));
        loadingMessage.buttonClick((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Retry asks the presenter to fetch again.
                QuestionOfDayController.this.presenter().fetchData();
            }
        }));
        DefaultLoadingView loading = this.loadingView;
        if (loading != null) {

            loading.message(loadingMessage.build());
        }

    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");

        // This screen has no toolbar.
        return null;


    }

    /**
     * Empty holder. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    // Reloads the data when the user's role changes and refreshes the share view.
    private final class UserRoleObserver implements Observer<AppUser> {
        @Override
        public void onChanged(AppUser user) {
            String role = user != null ? user.role() : null;

            // The cache is cleared and data fetched again only when the role actually differs from
            // the one stored. The cached response was loaded for the previous role, so it is
            // dropped before fetching.
            if (!Intrinsics.areEqual(role, QuestionOfDayController.this.userRole)) {
                QuestionOfDayController.this.userRole = role;
                QuestionOfDayController.this.presenter().setCache((ApiResponse) null);
                QuestionOfDayController.this.presenter().fetchData();
            }

            // Runs on every emission, including ones with an unchanged role, so share visibility
            // and the ref code follow the current user on each attach.
            QuestionOfDayController.this.refreshRefCode();

        }

        public UserRoleObserver() {
        }
    }
}
