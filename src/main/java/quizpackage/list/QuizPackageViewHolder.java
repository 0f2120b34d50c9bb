package quizpackage.list;

import app.quiz.Answer;
import app.quiz.Quiz;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayShare;
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.view.QuizPackageDetailController;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;
import app.login.source.LoginScene;
import app.navigation2.Navigator;
import app.atom.Universe;
import app.playback.PlaybackMode;
import app.questions.HelpArchive;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

import java.util.Objects;

public final class QuizPackageViewHolder extends RecyclerView.ViewHolder {

    public enum PackageState {
        WAIT,
        START,
        DONE
    }

    private ImageView lockIcon;
    private ViewGroup container;
    private ViewGroup guideLayout;
    private ImageView shareIcon;
    private ImageView categoryIcon;
    private RtlTextView categoryText;
    private RtlTextView guideText;
    private FrameLayout countDownContainer;
    private CountDownHolder countDownBinder;
    private RtlTextView startText;
    private PackageState state = PackageState.DONE;
    private Quiz quizPackage;
    private QuestionPackagesAdapter adapter;

    public QuizPackageViewHolder(View itemView) {
        super(itemView);

        lockIcon = itemView.findViewById(R.id.iv_lock);
        container = itemView.findViewById(R.id.v_container);
        guideLayout = itemView.findViewById(R.id.ll_guid);
        shareIcon = itemView.findViewById(R.id.iv_share);
        categoryIcon = itemView.findViewById(R.id.iv_category);
        categoryText = itemView.findViewById(R.id.tv_category);
        guideText = itemView.findViewById(R.id.tv_guid);
        countDownContainer = itemView.findViewById(R.id.fl_countDown);
        startText = itemView.findViewById(R.id.tv_start);

        final int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground);
        container.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, color, color));

    }

    public final void bind(final Quiz data, QuestionPackagesAdapter adapter) {
        this.adapter = adapter;
        quizPackage = (data);
        bindCategory(data.category());
        updateLockVisibility();
        // status is evaluated against the server time in seconds
        bindStatus(data, AppServices.ServerClock.getCurrentTime() / 1000);
        bindCountDown();
        bindHelpButton();
        // The share listener is set again on each bind, and no listener is set when the layout has
        // no share icon.
        if (shareIcon != null) {
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShare();
                }
            });
        }
    }

    /**
     * The share event reports the package that is current at the moment of the click, not the one
     * captured at bind time.
     */
    private void openShare() {
        final Navigator navigator = Universe.navigator(QuestionOfDayShare.INSTANCE.share());
        navigator.navigate();
        HelpArchive.INSTANCE.sendShareDailyQuestionsItems(getPackageType(), quizPackage);

    }

    /**
     * The click listener is attached even when the guide is hidden. The checks inside keep a
     * package without a help URL from doing anything.
     */
    private void bindHelpButton() {
        if (quizPackage != null && (quizPackage.help() != null)) {
            if (guideLayout != null) {
                guideLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (guideLayout != null) {
                guideLayout.setVisibility(View.GONE);
            }
        }
        if (guideLayout != null) {
            guideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quizPackage == null || quizPackage.help() == null ||
                            quizPackage.help().url() == null || Objects.equals(quizPackage.help().url(), ""))
                        return;

                    // The help event is sent once the URL maps to a page element, even if no
                    // navigator is found for it.
                    final Uri uri = Uri.parse(quizPackage.help().url());
                    if (uri == null) return;

                    PageElement pageElement = App.environment().uriToElementAdapter().apply(uri);
                    if (pageElement == null) return;
                    final Navigator navigator = Universe.navigator(pageElement);
                    if (navigator != null) {
                        navigator.navigate();
                    }

                    HelpArchive.INSTANCE.sendHelp(quizPackage);
                }
            });
        }
    }

    private void updateLockVisibility() {
        if (lockIcon != null) {
            lockIcon.setVisibility(isLocked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The package is locked only when login is required and either no user is signed in, or a
     * subscription is also required and the role is not PRIVILEGED. subRequired alone, without
     * loginRequired, never locks. A missing package or a missing lock counts as unlocked.
     */
    private boolean isLocked() {
        if (quizPackage == null || quizPackage.lock() == null)
            return false;

        return quizPackage.lock().loginRequired() && (UserManager.get().getUserRole() == Role.NONE || (quizPackage.lock().subRequired() && UserManager.get().getUserRole() != Role.PRIVILEGED));
    }

    /**
     * currentTime is in seconds, and both package bounds are cut down to whole seconds before
     * comparing. Both the start and the end second count as running. For example, a start of
     * 10,999 ms becomes 10 s, so a current time of 10 s already shows the package as started.
     */
    private void bindStatus(Quiz qpData, long currentTime) {
        int color;
        String title = "";
        boolean clickable = false;
        Log.i("Times:-:" + qpData.id(), String.valueOf(currentTime) + "--" + (qpData.getStartTime() / 1000) + "--" + (qpData.getEndTime() / 1000));

        // Before the start the button is shown but disabled, and its colors come from the theme.
        if (currentTime < qpData.getStartTime() / 1000) {
            title = App.get().getString(R.string.mdl_questions_package_waiting);
            color = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
            if (startText != null)
                startText.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
            if (lockIcon != null)
                lockIcon.setColorFilter(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));

            if (startText != null)
                startText.setVisibility(View.VISIBLE);
            state = PackageState.WAIT;
        } else if (currentTime >= qpData.getStartTime() / 1000 && currentTime <= qpData.getEndTime() / 1000) {
            title = App.get().getString(R.string.mdl_questions_package_start);
            color = ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_green);
            if (startText != null)
                startText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_white));
            if (lockIcon != null)
                lockIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_white));

            clickable = true;
            if (startText != null)
                startText.setVisibility(View.VISIBLE);
            state = PackageState.START;
        } else {
            title = App.get().getString(R.string.mdl_questions_package_end_time);
            color = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
            if (startText != null)
                startText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_white));
            if (lockIcon != null)
                lockIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.mdl_nc_generic_white));

            if (startText != null)
                startText.setVisibility(View.INVISIBLE);
            if (lockIcon != null)
                lockIcon.setVisibility(View.INVISIBLE);

            state = PackageState.DONE;
        }
        if (startText != null)
            startText.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, color, color));
        if (startText != null)
            startText.setText(title);
        if (startText != null)
            startText.setEnabled(clickable);
        // The listener is replaced on every bind. It checks the lock rules against the package
        // that is current when the click happens, using the same rules as isLocked.
        if (startText != null)
            startText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quizPackage == null || quizPackage.lock() == null) {
                        startQuestions();
                        return;
                    }

                    if (quizPackage.lock().loginRequired()) {
                        if (UserManager.get().getUserRole() == Role.NONE) {
                            promptLogin();
                        } else if (quizPackage.lock().subRequired() && UserManager.get().getUserRole() != Role.PRIVILEGED) {
                            promptSubscribe();
                        } else {
                            startQuestions();
                        }
                    } else {
                        startQuestions();
                    }
                }
            });

    }

    private void promptSubscribe() {
        AppServices.DialogHelper.showSubscribeDialog(itemView, false);
    }

    private void promptLogin() {
        AppServices.DialogHelper.showLoginDialog(itemView, false, LoginScene.DAILY_QUESTION);
    }

    /**
     * The detail screen opens whenever a start target exists. The analytics event is skipped only
     * when the category title is missing or empty.
     */
    private void startQuestions() {
        if (quizPackage != null && quizPackage.startTarget() != null) {
            openDetail(quizPackage.startTarget());
            if (quizPackage == null || quizPackage.category() == null || quizPackage.category().title() == null || quizPackage.category().title().isEmpty()) {
                return;
            }
            HelpArchive.INSTANCE.sendStartQuizPackageView(getPackageType(), quizPackage);
        }
    }

    /**
     * A missing package or type is reported as an empty string.
     */
    private String getPackageType(){
        return quizPackage != null && quizPackage.type() != null
                ? quizPackage.type() : "";
    }

    /**
     * The target is handed over under the "qPTarget" key, and the link must be Parcelable for this
     * cast. Nothing is pushed when there is no current controller.
     */
    private void openDetail(Quiz.Link target) {
        final Bundle args = new Bundle();
        args.putParcelable("qPTarget", (Parcelable) target);
        final QuizPackageDetailController questionDetailController = new QuizPackageDetailController(args);
        questionDetailController.setTargetController(AppServices.ControllerHolder.getCurrentController());
        questionDetailController.setQuizPackage(quizPackage);
        final RouterTransaction transaction = RouterTransaction.with(questionDetailController);
        transaction.pushChangeHandler(new SimpleSwapChangeHandler(false));
        transaction.popChangeHandler(new SimpleSwapChangeHandler(false));
        if (AppServices.ControllerHolder.getCurrentController() != null)
            AppServices.ControllerHolder.getCurrentController().getRouter().pushController(transaction);
    }


    /**
     * A null category returns early, so a recycled view keeps the title, icon and color from its
     * earlier bind.
     */
    private void bindCategory(Quiz.Category category) {
        if (category == null)
            return;

        if (categoryText != null)
            categoryText.setText(category.title());
        if (category.icon() != null && !Objects.equals(category.icon(), "")) {
            AppUtils.setImageBinder(category.icon(), itemView, categoryIcon, 0);
            if (categoryIcon != null)
                categoryIcon.setVisibility(View.VISIBLE);
        } else {
            if (categoryIcon != null)
                categoryIcon.setVisibility(View.GONE);
        }
        // The theme's primary text color is passed as the fallback for the category color. The
        // same color tints both the text and the icon.
        final int color = ColorValue.color(ColorValue.create(category.color()),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimary));
        if (categoryText != null)
            categoryText.setTextColor(color);
        if (categoryIcon != null)
            categoryIcon.setColorFilter(color);
    }
    public
    CountDownHolder getCountDownBinder() {
        return countDownBinder;
    }

    public void setCountDownBinder(CountDownHolder countDownBinder) {
        this.countDownBinder = countDownBinder;
    }
    private void bindCountDown() {

        final TextEntity titleEntity = TextEntity
                .builder()
                .text(getTimeTitle())
                .atom(Universe.atom("TextTitle"))
                .build();
        final TextEntity countTimeTitle = TextEntity.builder()
                .fontStyle("BOLD_UI")
                .textSize(26)
                .gravity("center")
                .text(titleEntity.text())
                .background(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground)))
                .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary)))
                .atom(Universe.atom("TextTitle"))
                .build();
        // This value is in milliseconds, like the clock value passed as currentTime. It is 0 in
        // the DONE state.
        long targetTime = getTargetTime();
        Log.i("Times_EndTime : " + (quizPackage != null ? quizPackage.id() : null), String.valueOf(targetTime) +"--"+ AppServices.ServerClock.getCurrentTime() +"----"+ (targetTime - AppServices.ServerClock.getCurrentTime())/1000);
        final CountDownView countDown = CountDownView.builder()
                .atom(Universe.atom("DalsaZaCountDown"))
                .title(titleEntity
                        .toBuilder()
                        .color(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary)))
                        .textSize(16)
                        .gravity("center")
                        .build())
                .targetTime(targetTime)
                .currentTime(AppServices.ServerClock.getCurrentTime())
                .countTimeStyle(countTimeTitle)
                .hasDayCounter(false)
                .hasBottomTimeTitles(false)
                .build();
        // When the countdown ends, the listener may swap in an updated package and hands it to the
        // adapter.
        countDown.setCountDownListener(new CountDownCompleteListener());

        // Earlier countdown views are removed first, so a recycled holder does not stack one
        // countdown per bind. countDownBinder is then replaced by the new binder.
        if (countDownContainer != null)
            countDownContainer.removeAllViews();

        final InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(countDownContainer != null ? countDownContainer.getContext() : null),
                countDownContainer);
        countDownBinder = (CountDownHolder) AtomViews.binder(countDown.atom(), inflationParam);
        if (countDownBinder != null)
            countDownBinder.bind(countDown);
    }


    /**
     * A running package whose type matches the SPEED mode is given a placeholder "-" answer as its
     * score when time runs out. Any other package is passed to the adapter unchanged.
     */
    public final class CountDownCompleteListener implements CountDownView.CountDownListener {

        @Override
        public void onCountDownComplete() {
            if(quizPackage !=null){
                // a running speed package that times out is marked as unanswered
                if(Objects.equals(quizPackage.type(), PlaybackMode.SPEED.getTypeName()) && state == PackageState.START){
                    final Answer answer = Answer.builder()
                            .answerSubtitle("-")
                            .answerTitle("-")
                            .build();
                    // quizPackage now points to a new copy, so later clicks and analytics in
                    // this holder see the placeholder score.
                    quizPackage = quizPackage.toBuilder()
                            .type(PlaybackMode.SPEED.getTypeName())
                            .userScore(answer)
                            .build();
                }
                if (adapter != null)
                    adapter.onNotifyItem(quizPackage);
            }

        }
    }

    /**
     * WAIT counts down to the start and START counts down to the end. DONE, and a package that has
     * not been bound, give 0.
     */
    private long getTargetTime() {
        if (quizPackage == null)
            return 0;

        long endTime = 0;
        switch (state) {
            case WAIT:
                endTime = quizPackage.getStartTime();
                break;
            case START:
                endTime = quizPackage.getEndTime();
                break;
            case DONE:
            default:

        }
        return endTime;
    }

    /**
     * These comparisons use milliseconds and treat the end as exclusive. From the end onward the
     * title is empty.
     */
    private String getTimeTitle() {
        if (quizPackage == null)
            return "";

        final String title;
        final long currentTime = AppServices.ServerClock.getCurrentTime();
        if (currentTime < quizPackage.getStartTime()) {
            title = App.get().getString(R.string.mdl_questions_package_left_time);
        } else {
            title = (currentTime >= quizPackage.getStartTime()) && (currentTime < quizPackage.getEndTime()) ? App.get().getString(R.string.mdl_questions_package_left_time_to_answer) : "";
        }
        return title;
    }
}
