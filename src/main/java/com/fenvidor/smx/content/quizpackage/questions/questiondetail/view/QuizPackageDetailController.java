package com.fenvidor.smx.content.quizpackage.questions.questiondetail.view;

import app.quiz.Answer;
import app.quiz.Question;
import app.quiz.Question2;
import app.quiz.QuestionSet;
import app.quiz.Quiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.question.QuestionListener;
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.question.SituationInQuestion;
import com.fenvidor.smx.content.quizpackage.questions.view.QuestionEventListener;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.DefaultLoadingView;

import app.factory2.ViewUtils;

import dialog.OnButtonClickListener;

import questionpage.QuestionController;
import app.questions.HelpArchive;
import app.playback.PlaybackMode;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;
import quizquestion.detail.QuestionDetailView;
import quizquestion.detail.QuizQuestionDetailPresenter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class QuizPackageDetailController extends LifecycleController implements QuestionDetailView, QuestionListener, OnButtonClickListener {

    private int currentQuestionIndex;
    private SituationInQuestion situationInQuestion;
    private QuestionSet quizPackageDetail;
    private Router questionRouter;
    private FrameLayout containerLayout;
    private ImageView ivBack;
    private EmptyContentView emptyContentView;
    private DefaultLoadingView loadingView;
    private View qDetailView;
    // session the saved state belongs to; a different session closes this screen in onAttach
    private String sessionId;
    private Quiz quizPackage;
    private Question answerResponse;
    private boolean confirmExit;
    private boolean questionsLoaded;

    private Answer userScore;
    /**
     * Constructor order is (wrong, right), so both counters start at zero here.
     */
    private final AnswersCounter answersCondition = new AnswersCounter(0, 0);

    private Bundle bundle;
    
    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void startLoading() {
        DefaultLoadingView loading;
        if ((loading = this.loadingView) != null) {
            loading.start();
        }

    }

    @Override
    public void stopLoading() {
        DefaultLoadingView loading;
        if ((loading = this.loadingView) != null) {
            loading.stop();
        }

    }

    @Override
    public void onResponseQDetail(QuestionSet questionSet) {
        Intrinsics.checkParameterIsNotNull(questionSet, "dalsaZaDetail");
        if (this.isDestroyed()) {
            return;
        }
        // From here handleBack starts intercepting back presses.
        this.questionsLoaded = true;
        this.quizPackageDetail = questionSet;
        List<Question2> questions = questionSet.questions();
        Question2 question;
        // Questions are shown zero-based to showQuestion; isLastQuestion(0) is true only for a
        // one-question set.
        if (questions != null && (question = questions.get(this.currentQuestionIndex)) != null) {
            String storeUrl = questionSet.storeUrl();
            if (storeUrl != null) {
                Intrinsics.checkExpressionValueIsNotNull(storeUrl, "it1");
                this.showQuestion(question, storeUrl, 0, this.isLastQuestion(0));
            }
        }

        // Question 0 is on screen, so index 1 is the next one onEnd will show.
        this.currentQuestionIndex = 1;
        List<Question2> allQuestions = questionSet.questions();
        if (allQuestions == null) {
            Intrinsics.throwNpe();
        }
        // The progress strip is shown (0 is View.VISIBLE) only when there is more than one
        // question. Otherwise it is hidden with View.INVISIBLE (4), which keeps its layout space.
        if (allQuestions.size() > 1) {
            SituationInQuestion situation = this.situationInQuestion;
            if (situation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vSituationInQuestion");
            }

            situation.setVisibility(View.VISIBLE);
            SituationInQuestion situationToBind = this.situationInQuestion;
            if (situationToBind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vSituationInQuestion");
            }

            situationToBind.bind(questionSet.questions());
        } else {
            SituationInQuestion situation = this.situationInQuestion;
            if (situation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vSituationInQuestion");
            }

            situation.setVisibility(View.INVISIBLE);
        }

        HelpArchive.INSTANCE.sendStartGameEvent(this.quizPackage);
    }

    /**
     * After a failed load, back is no longer intercepted, so the user can leave without the exit
     * prompt.
     */
    @Override
    public void onFailureQDetail(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.questionsLoaded = false;
        this.confirmExit = false;
    }

    /**
     * Each answered question adds one to exactly one of the two counters.
     */
    public final void updateAnswerCondition(boolean isRight) {
        if (isRight) {
            AnswersCounter counter = this.answersCondition;
            counter.setRightAnswers(counter.getRightAnswers() + 1);
        } else {
            AnswersCounter counter = this.answersCondition;
            counter.setWrongAnswers(counter.getWrongAnswers() + 1);
        }
    }

    public final AnswersCounter getAnswersCondition() {
        return this.answersCondition;
    }

    public final void setQuizPackage(Quiz quizPackage) {
        this.quizPackage = quizPackage;
    }

    /**
     * The view is kept while detached (RETAIN_DETACH), so a reattach reuses the same view and
     * loaded state.
     */
    public QuizPackageDetailController(Bundle bundle) {
        super(bundle);
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        this.bundle = bundle;
        this.confirmExit = true;
        
        this.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    // creates the presenter lazily, on first use
    final class PresenterFactory extends Lambda<QuizQuestionDetailPresenter> implements Function0<QuizQuestionDetailPresenter> {
        @Override
        public final QuizQuestionDetailPresenter invoke() {
            return new QuizQuestionDetailPresenter(QuizPackageDetailController.this);
        }

        PresenterFactory() {
            super(0);
        }
    }

    /**
     * currentQuestionIndex points at the next question to show, so one less is the question on
     * screen. Showing question 0 leaves the index at 1 and saves "no" = 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putInt("no", this.currentQuestionIndex - 1);
        // The current app session is stored so onAttach can close this screen if it is restored
        // under a different session.
        outState.putString("sessionId", App.getSessionId());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        this.currentQuestionIndex = savedInstanceState.getInt("no");
        this.sessionId = savedInstanceState.getString("sessionId");
    }

    public final void updateUserScore(Answer userScore) {
        this.userScore = userScore;
    }

    /**
     * With no package set, neither the exit event nor the last-question request is sent. The
     * presenter's answer arrives in lastQuestionNotAnsweredResponse.
     */
    private final void exitGame() {
        if (this.quizPackage == null) {
            return;
        }
        HelpArchive.INSTANCE.sendExitGameEvent(this.quizPackage);
        QuizQuestionDetailPresenter presenter = this.getPresenter();
        Quiz quizPackage = this.quizPackage;
        if (quizPackage == null) {
            Intrinsics.throwNpe();
        }

        String packageId = quizPackage.id();
        if (packageId == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(packageId, "questionsPackage!!.id()!!");
        presenter.sendRequestForLastQuestionIfNotAnswered(packageId);
    }

    /**
     * Three states. Returning false before loading lets the router handle back normally. While
     * confirmExit is set, a prompt is shown and back is consumed. Otherwise exitGame runs and back
     * proceeds.
     */
    @Override
    public boolean handleBack() {
        if (!this.questionsLoaded) {
            return false;
        } else if (this.confirmExit) {
            View view = this.getView();
            if (view != null) {
                View anchor = this.getView();
                if (anchor == null) {
                    Intrinsics.throwNpe();
                }
                // The view is used both as the dialog anchor and for its context. Results come
                // back through onButtonClick.
                String message = App.get().getString(R.string.mdl_st_common_sentence_ok_alert);
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                AppServices.DialogHelper.showLocalPromptDialogWithStringValues(anchor, 0, "", message, view.getContext().getString(R.string.mdl_st_common_cancel), view.getContext().getString(R.string.mdl_st_common_ok), R.layout.m_dialog_profile);
            }

            return true;
        } else {
            this.exitGame();
            return false;
        }
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which, int buttonId) {
        // Only buttonId 2 leads to exitGame. Any other button just closes the prompt and stays on
        // the screen.
        if (buttonId == 2) {
            this.exitGame();
        }

    }

    /**
     * The result must be pushed to the target controller before this controller is popped.
     */
    @Override
    public void onDismissParent() {
        this.updatePackageResult();
        this.getRouter().popCurrentController();
    }

    @Override
    public void setQuizQuestionAnswerResponse(Question quizQuestionAnswerResponse) {
        Intrinsics.checkParameterIsNotNull(quizQuestionAnswerResponse, "dorteRoAnswerResponse");
        this.answerResponse = quizQuestionAnswerResponse;
    }

    @Override
    public void showEmptyView(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        EmptyContentView emptyView;
        if ((emptyView = this.emptyContentView) != null) {
            emptyView.show(message);
        }

        this.questionsLoaded = false;
    }

    @Override
    public void hideEmptyView() {
        EmptyContentView emptyView;
        if ((emptyView = this.emptyContentView) != null) {
            emptyView.hide();
        }

    }

    @Override
    public void lastQuestionNotAnsweredFailed(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.confirmExit = false;
        if (!this.isDestroyed()) {
            this.onDismissParent();
        }
    }

    /**
     * The result is handed to the question screen at the root of the first child router, if it is
     * a QuestionController.
     */
    @Override
    public void lastQuestionNotAnsweredResponse(Question quizQuestionAnswerResponse) {
        Intrinsics.checkParameterIsNotNull(quizQuestionAnswerResponse, "dorteRoAnswerResponse");
        this.answerResponse = quizQuestionAnswerResponse;
        if (this.getChildRouters().size() > 0) {
            Router firstRouter = this.getChildRouters().get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstRouter, "childRouters[0]");
            if (firstRouter.getBackstack().size() > 0) {
                Router router = this.getChildRouters().get(0);
                Intrinsics.checkExpressionValueIsNotNull(router, "childRouters[0]");
                Controller controller = router.getBackstack().get(0).controller();
                Intrinsics.checkExpressionValueIsNotNull(controller, "childRouters[0].backstack[0].controller()");
                if (controller instanceof QuestionController) {
                    ((QuestionController) controller).showDialogAfterBack(quizQuestionAnswerResponse);
                }
            }
        }

    }

    /**
     * Only inflation happens here. Child views are looked up in onAttach, which runs on every
     * attach.
     */
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        View inflated = inflater.inflate(R.layout.m_q_p_question_detail, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(R.layou…detail, container, false)");
        this.qDetailView = inflated;
        View detailView = this.qDetailView;
        if (detailView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qDetailView");
        }

        return detailView;
    }

    @Override
    protected void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onAttach(view);
        // A null sessionId means nothing was restored, so a fresh controller never pops itself
        // here.
        if (this.sessionId != null && !Intrinsics.areEqual(App.getSessionId(), this.sessionId)) {
            this.getRouter().popCurrentController();
            return;
        }
        View found = view.findViewById(R.id.iv_back);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.iv_back)");
        this.ivBack = (ImageView) found;
        found = view.findViewById(R.id.v_situationInQuestion);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.v_situationInQuestion)");
        this.situationInQuestion = (SituationInQuestion) found;
        this.emptyContentView = (EmptyContentView) view.findViewById(R.id.v_emptyContent);
        EmptyContentView emptyView = this.emptyContentView;
        if (emptyView != null) {
            emptyView.bind(EmptyType.QUESTIONS_PACKAGE, 13, false, true);
        }

        this.loadingView = new DefaultLoadingView(ViewUtils.findRequired(view, R.id.loading));
        ImageView back;
        if ((back = this.ivBack) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBack");
        }

        // Routes the on-screen back icon through the activity, so it follows the same handleBack
        // path as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = QuizPackageDetailController.this.getActivity();
                activity.onBackPressed();
            }
        });
        final Quiz.Link target;
        // The link to load the questions from comes from the constructor bundle under "qPTarget".
        if (this.bundle != null) {
            target = (Quiz.Link) this.bundle.getParcelable("qPTarget");
        } else {
            target = null;
        }

        // Already-loaded questions are kept across detach and reattach, so no second request is
        // made.
        QuestionSet detail = this.quizPackageDetail;
        if (detail != null) {
            return;
        }
        // Index 0 means no question has been shown or restored yet, so the set is requested from
        // the target link.
        if (this.currentQuestionIndex == 0) {
            String url;
            if (target != null && (url = target.url()) != null) {
                QuizQuestionDetailPresenter presenter = this.getPresenter();
                Intrinsics.checkExpressionValueIsNotNull(url, "it");
                Quiz passed;
                presenter.getQuestions(url, (passed = this.quizPackage) != null ? passed.id() : null);
            }
        } else {
            if (detail == null) {
                Intrinsics.throwNpe();
            }

            List<Question2> questions;
            if ((questions = detail.questions()) == null) {
                Intrinsics.throwNpe();
            }

            if (this.currentQuestionIndex < questions.size() && target != null) {
                String url;
                if ((url = target.url()) != null) {
                    QuizQuestionDetailPresenter presenter = this.getPresenter();
                    Intrinsics.checkExpressionValueIsNotNull(url, "it");
                    Quiz passed;
                    presenter.getQuestions(url, (passed = this.quizPackage) != null ? passed.id() : null);
                }
            }
        }

        EmptyContentView retryView;
        if ((retryView = this.emptyContentView) != null) {
            // The empty view's button retries the same request with the same link and package id.
            retryView.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (target != null) {
                        String url;
                        if ((url = target.url()) != null) {
                            QuizQuestionDetailPresenter presenter = QuizPackageDetailController.this.getPresenter();
                            Intrinsics.checkExpressionValueIsNotNull(url, "it");
                            Quiz passed;
                            presenter.getQuestions(url, (passed = QuizPackageDetailController.this.quizPackage) != null ? passed.id() : null);
                        }
                    }

                }
            });
        }

    }


    /**
     * Does nothing without a view. The number is zero-based; the question passed on carries number
     * + 1 for display, so index 0 is shown as 1.
     */
    private void showQuestion(Question2 questionP, String url, int number, boolean isLastQuestion) {
        if (this.getView() == null) {
            return;
        }
        Bundle arg = new Bundle();
        arg.putParcelable("QuestionP", questionP.toBuilder().number(number + 1).build());
        // The whole set, including choices recorded by updateUserChoice, goes to the child screen.
        arg.putParcelable("Questions", this.quizPackageDetail);
        arg.putString("url", url);
        arg.putInt("number", number);
        arg.putBoolean("isLastQuestion", isLastQuestion);
        Quiz passed = this.quizPackage;
        arg.putString("packageId", passed != null ? passed.id() : null);
        // The container and child router are looked up once and reused for every question.
        if (this.containerLayout == null) {
            View view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }

            this.containerLayout = (FrameLayout) view.findViewById(R.id.vg_container12);

        }

        if (this.questionRouter == null) {
            FrameLayout layout = this.containerLayout;
            if (layout == null) {
                Intrinsics.throwNpe();
            }
            this.questionRouter = this.getChildRouter(layout, QuizPackageDetailController.class.getName());
        }

        QuestionController questionsController = new QuestionController(arg);
        // The child reports answers and timeouts back through this controller as target and
        // end-time listener.
        questionsController.setTargetController(this);
        questionsController.setEndTimeListener(this);
        RouterTransaction transaction = RouterTransaction.with(questionsController);
        Intrinsics.checkExpressionValueIsNotNull(transaction, "RouterTransaction.with(questionsController)");
        transaction.pushChangeHandler(new SimpleSwapChangeHandler(false));
        Router router = this.questionRouter;
        if (router == null) {
            Intrinsics.throwNpe();
        }

        // setRoot replaces the previous question, so the child backstack holds at most one
        // question screen.
        router.setRoot(transaction);
    }

    public final Router getCr() {
        return this.questionRouter;
    }

    public final void setCr(Router router) {
        this.questionRouter = router;
    }

    public final FrameLayout getFl() {
        return this.containerLayout;
    }

    public final void setFl(FrameLayout layout) {
        this.containerLayout = layout;
    }

    /**
     * True only for the final index. With 5 questions, only 4 returns true.
     */
    private boolean isLastQuestion(int number) {
        QuestionSet detail = this.quizPackageDetail;
        if (detail == null) {
            Intrinsics.throwNpe();
        }
        List<Question2> questions = detail.questions();
        if (questions == null) {
            Intrinsics.throwNpe();
        }
        return number == questions.size() - 1;
    }

    /**
     * Called when a question ends. The child stack is reset, then the next question at
     * currentQuestionIndex is shown and the index advanced.
     */
    @Override
    public void onEnd(Question2 questionP, boolean isLastQuestion) {
        Intrinsics.checkParameterIsNotNull(questionP, "questionP");
        this.userScore = this.userScore;
        Router router = this.getChildRouters().get(0);
        router.popToRoot(new SimpleSwapChangeHandler(false));
        int i = this.currentQuestionIndex + 1;
        QuestionSet questionSet = this.quizPackageDetail;
        if (questionSet == null) {
            Intrinsics.throwNpe();
        }
        List<Question2> questions = questionSet.questions();
        Integer count;
        if (questions != null) {
            count = questions.size();
        } else {
            count = null;
        }
        if (count == null) {
            Intrinsics.throwNpe();
        }

        // Stops once the index is already past the set. With 5 questions and index 5, i is 6, so
        // nothing is shown.
        if (i > count.intValue()) {
            return;
        }
        if (!isLastQuestion) {
            SituationInQuestion situation;
            if ((situation = this.situationInQuestion) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vSituationInQuestion");
            }

            situation.setQuestionColor(questionP, Integer.valueOf(this.currentQuestionIndex), null);
        }

        // Returns before the index is advanced, so it stays at the last shown position + 1.
        if (!this.hasNextQuestion()) {
            return;
        }
        QuestionSet detail = this.quizPackageDetail;
        if (detail == null) {
            Intrinsics.throwNpe();
        }
        List<Question2> nextQuestions = detail.questions();
        if (nextQuestions == null) {
            Intrinsics.throwNpe();
        }
        Question2 nextQuestion = nextQuestions.get(this.currentQuestionIndex);
        if (nextQuestion != null) {
            QuestionSet currentDetail = this.quizPackageDetail;
            if (currentDetail == null) {
                Intrinsics.throwNpe();
            }
            String it1;
            if ((it1 = currentDetail.storeUrl()) != null) {
                Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
                int number = this.currentQuestionIndex;
                this.showQuestion(nextQuestion, it1, number, this.isLastQuestion(number));
            }
        }
        this.currentQuestionIndex++;
    }

    /**
     * False for a missing list, a negative index or a single-question set. Otherwise true while
     * the index is below the size: 3 questions give true at 2 and false at 3.
     */
    private boolean hasNextQuestion() {
        QuestionSet detail = this.quizPackageDetail;
        if (detail == null) {
            Intrinsics.throwNpe();
        }
        if (detail.questions() == null) {
            return false;
        }

        if (this.currentQuestionIndex >= 0) {
            List<Question2> questions = detail.questions();
            if (questions == null) {
                Intrinsics.throwNpe();
            }
            if (questions.size() != 1) {
                List<Question2> remaining = detail.questions();
                if (remaining == null) {
                    Intrinsics.throwNpe();
                }
                if (this.currentQuestionIndex < remaining.size()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The choice is stored in the set before the progress strip is coloured. Questions without an
     * id are not coloured.
     */
    @Override
    public void onAnswer(Question2 questionP, int index, String quizQuestionChoice) {
        Intrinsics.checkParameterIsNotNull(questionP, "questionP");
        Intrinsics.checkParameterIsNotNull(quizQuestionChoice, "dorteRoChoice");
        this.updateUserChoice(index, quizQuestionChoice);
        if (questionP.id() != null) {
            SituationInQuestion situation;
            if ((situation = this.situationInQuestion) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vSituationInQuestion");
            }

            situation.setQuestionColor(questionP, Integer.valueOf(index), quizQuestionChoice);
        }

    }

    /**
     * After the last question, back neither prompts nor sends an exit request.
     */
    @Override
    public void onQuestionsFinished() {
        this.confirmExit = false;
        this.questionsLoaded = false;
        HelpArchive.INSTANCE.sendFinishGameEvent(this.quizPackage);
    }

    /**
     * qIndex must be a valid position in the question list. The entry is replaced in the list
     * returned by questions(), and the set is rebuilt around that list.
     */
    private final void updateUserChoice(int qIndex, String userChoice) {
        QuestionSet detail = this.quizPackageDetail;
        if (detail == null) {
            Intrinsics.throwNpe();
        }
        List<Question2> questions = detail.questions();
        Question2 updatedQuestion = null;
        Question2 question2 = questions != null ? questions.get(qIndex) : null;
        if (questions != null) {
            if (question2 != null) {
                Question2.QuestionBuilder builder;
                if ((builder = question2.toBuilder()) != null && (builder = builder.userChoiceId(userChoice)) != null) {
                    updatedQuestion = builder.build();
                }
            }

            questions.set(qIndex, updatedQuestion);
        }

        QuestionSet currentDetail = this.quizPackageDetail;
        if (currentDetail == null) {
            Intrinsics.throwNpe();
        }
        this.quizPackageDetail = currentDetail.toBuilder().questions(questions).build();
    }

    /**
     * Requires both an answer response and a package. Only a QuestionEventListener target is
     * notified.
     */
    private void updatePackageResult() {
        if (this.answerResponse == null) {
            return;
        }
        if (this.quizPackage == null) {
            return;
        }
        Controller target = this.getTargetController();
        if (target instanceof QuestionEventListener) {
            Quiz current = this.quizPackage;
            String type = current != null ? current.type() : null;
            // NORMAL packages record the first question as the result question along with the user
            // score. SPEED packages record the score and set endTime to 0. Any other type is
            // passed on unchanged.
            if (Intrinsics.areEqual(type, PlaybackMode.NORMAL.getTypeName())) {
                QuestionSet detail = this.quizPackageDetail;
                List<Question2> questions = detail != null ? detail.questions() : null;
                if (questions != null && questions.size() > 0) {
                    Question2 firstQuestion = questions.get(0);
                    Question response = this.answerResponse;
                    if (response == null) {
                        Intrinsics.throwNpe();
                    }
                    this.userScore = response.userScore();

                    Quiz updatedPackage = null;
                    Quiz quizPackage = this.quizPackage;
                    if (quizPackage != null) {
                        Quiz.QuizBuilder builder = quizPackage.toBuilder();
                        if (builder != null) {
                            Quiz.QuizBuilder withResult = builder.resultQuestion(firstQuestion);
                            if (withResult != null) {
                                Quiz.QuizBuilder withScore = withResult.userScore(this.userScore);
                                if (withScore != null) {
                                    updatedPackage = withScore.build();
                                }
                            }
                        }
                    }

                    this.quizPackage = updatedPackage;
                }
            } else if (Intrinsics.areEqual(type, PlaybackMode.SPEED.getTypeName())) {
                Question response = this.answerResponse;
                if (response == null) {
                    Intrinsics.throwNpe();
                }
                this.userScore = response.userScore();

                Quiz updatedPackage = null;
                Quiz quizPackage = this.quizPackage;
                if (quizPackage != null) {
                    Quiz.QuizBuilder builder = quizPackage.toBuilder();
                    if (builder != null && (builder = builder.userScore(this.userScore)) != null && (builder = builder.endTime(0L)) != null) {
                        updatedPackage = builder.build();
                    }
                }

                this.quizPackage = updatedPackage;
            }

            QuestionEventListener listener = (QuestionEventListener) target;
            Quiz result = this.quizPackage;
            if (result == null) {
                Intrinsics.throwNpe();
            }
            listener.notify(result);
        }

    }

    /**
     * The presenter is created on the first call and reused afterwards.
     */
    private QuizQuestionDetailPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = presenterProperties[0];
        return (QuizQuestionDetailPresenter) lazy.getValue();
    }

    static final KProperty[] presenterProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuizPackageDetailController.class), "presenter", "getPresenter()Lcom/fenvidor/smx/content/dalsaza/questions/questiondetail/presenter/DalsaZaDetailPresenter;"))};
    private final Lazy presenterLazy = LazyKt.lazy((Function0) (new PresenterFactory()));

    public static final class AnswersCounter {
        private int rightAnswers;
        private int wrongAnswers;

        public AnswersCounter(int wrongAnswers, int rightAnswers) {
            super();
            this.wrongAnswers = wrongAnswers;
            this.rightAnswers = rightAnswers;
        }

        public final int getRightAnswers() {
            return this.rightAnswers;
        }

        public final int getWrongAnswers() {
            return this.wrongAnswers;
        }

        public final void setRightAnswers(int rightAnswers) {
            this.rightAnswers = rightAnswers;
        }

        public final void setWrongAnswers(int wrongAnswers) {
            this.wrongAnswers = wrongAnswers;
        }
    }
}
