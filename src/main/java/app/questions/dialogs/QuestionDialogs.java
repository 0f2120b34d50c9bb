/*
 * Builds the answer result dialogs for the question screen and pushes them onto the router of the
 * current controller. Each public builder creates a new dialog controller with an empty Bundle. It
 * fills the dialog with answer texts from getters that fall back to "-", plus a color and a token,
 * then hands it to a push helper. Each helper wraps the dialog in a RouterTransaction with fades
 * both ways and sets the question controller as its target. It then pushes at once, or posts a
 * Runnable on the current view that pushes one second later. share is separate and navigates to a
 * question-of-the-day share page.
 */
package app.questions.dialogs;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayShare;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import app.atom.Universe;
import app.target.PageElement;
import app.navigation2.Navigator;
import app.quiz.Answer;
import app.quiz.QuestionSet;
import app.dialog.QuestionSpeedDialog;
import app.dialog.ShareResultDialog;
import questionpage.QuestionController;

import shoecampaign.CampaignDialogController;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import kotlin.jvm.internal.Intrinsics;

/*
 * Question dialogs
 * */
public final class QuestionDialogs {
    /**
     * Single shared instance; the private constructor below stops other instances, so callers go
     * through INSTANCE.
     */
    public static final QuestionDialogs INSTANCE = new QuestionDialogs();

    private QuestionDialogs() {
    }

    public void share() {
        // The share result is cast to PageElement, so a result of any other type throws
        // ClassCastException here before navigation starts.
        PageElement element = (PageElement) QuestionOfDayShare.INSTANCE.share();

        Navigator navigator = Universe.navigator(element);
        navigator.navigate();
    }

    /**
     * Result dialog for a correct answer, using the green color resource and the formatted score.
     * Unlike the wait and speed builders, this does not reject a null questionsController; it is
     * passed on and becomes a null target.
     */
    public void questionSuccessDialog(final Answer answer, QuestionController questionsController,
                                      String token) {

        // make args hud

        Bundle hudDialogConductorArgs = new Bundle();

        ShareResultDialog questionDialog = new ShareResultDialog(hudDialogConductorArgs);

        // Argument order is subtitle, score, title, description, color resource, token. Each text
        // becomes "-" when the answer or that field is null.
        questionDialog.bind(getAnswerSubtitle(answer),
                getScore(answer),
                getAnswerTitle(answer),
                getDescription(answer),
                R.color.mdl_nc_generic_green,
                token);

        pushQuestionDialog(questionDialog, questionsController);
    }

    /**
     * Campaign variant of the success dialog with no token and no target controller. It goes
     * through pushMessiDialog, so a delayed push uses HudDialogPush.
     */
    public void messiShoeQuestionSuccessDialog(Answer answer) {

        // make args hud

        Bundle hudDialogConductorArgs = new Bundle();

        CampaignDialogController questionDialog = new CampaignDialogController(hudDialogConductorArgs);

        questionDialog.bind(getAnswerSubtitle(answer),
                getScore(answer),
                getAnswerTitle(answer),
                getDescription(answer),
                R.color.mdl_nc_generic_green,
                null);

        pushMessiDialog(questionDialog, null);

    }

    /**
     * Identical to questionSuccessDialog apart from the red color resource.
     */
    public void questionFailureDialog(final Answer answer, QuestionController questionsController,
                                      String token) {

        // make args hud

        Bundle hudDialogConductorArgs = new Bundle();

        // bind

        ShareResultDialog questionDialog = new ShareResultDialog(hudDialogConductorArgs);

        questionDialog.bind(getAnswerSubtitle(answer),
                getScore(answer),
                getAnswerTitle(answer),
                getDescription(answer),
                R.color.mdl_nc_generic_red,
                token);

        pushQuestionDialog(questionDialog, questionsController);
    }

    /**
     * Identical to the campaign success variant apart from the red color resource.
     */
    public void messiShoeQuestionFailureDialog(Answer answer) {

        // make args hud

        Bundle hudDialogConductorArgs = new Bundle();

        // bind

        CampaignDialogController questionDialog = new CampaignDialogController(hudDialogConductorArgs);

        questionDialog.bind(getAnswerSubtitle(answer),
                getScore(answer),
                getAnswerTitle(answer),
                getDescription(answer),
                R.color.mdl_nc_generic_red,
                null);

        pushMessiDialog(questionDialog, null);

    }

    public void questionWaitDialog(final Answer answer, QuestionController questionsController,
                                   String token) {
        // Fails fast with an exception on a null controller, before any dialog is built.
        Intrinsics.checkParameterIsNotNull(questionsController, "questionsController");

        // make args

        Bundle hudDialogConductorArgs = new Bundle();

        // bind

        ShareResultDialog questionDialog = new ShareResultDialog(hudDialogConductorArgs);

        // An hourglass drawable takes the place of the score, so getScore is not used here. A null
        // answer still yields "-" for every text.
        questionDialog.bindIcon(getAnswerSubtitle(answer),
                App.get().getResources().getDrawable(R.drawable.m_ic_question_hourglass),
                getAnswerTitle(answer),
                getDescription(answer),
                R.color.mdl_nc_generic_black,
                token
        );

        pushQuestionDialog(questionDialog, questionsController);
    }

    /**
     * Speed dialog variant: the color comes from the caller rather than a fixed resource, and the
     * question set is bound together with the answer texts.
     */
    public void questionSpeedDialog(final Answer answer, QuestionSet quizPackageDetail,
                                    QuestionController questionsController, int color,
                                    String token) {
        // Both the question set and the controller must be non-null, or an exception is thrown
        // before the dialog is built.
        Intrinsics.checkParameterIsNotNull(quizPackageDetail, "dalsaZaDetail");
        Intrinsics.checkParameterIsNotNull(questionsController, "questionsController");

        // make args

        Bundle hudDialogConductorArgs = new Bundle();

        // bind

        QuestionSpeedDialog userResponseTimer = new QuestionSpeedDialog(hudDialogConductorArgs);

        userResponseTimer.bind(getAnswerSubtitle(answer), quizPackageDetail, getScore(answer), getAnswerTitle(answer),
                getDescription(answer), color, token);

        pushSpeedDialog(userResponseTimer, questionsController);
    }

    /*
     * push question dialog to current controller
     * */
    private void pushQuestionDialog(ShareResultDialog questionDialog, QuestionController questionDetail) {

        // create new transaction

        RouterTransaction transaction = RouterTransaction.with((Controller) questionDialog);
        Intrinsics.checkExpressionValueIsNotNull(transaction, "RouterTransaction.with(questionDialogController)");

        // Passing false keeps the underlying controller's view in place, so the dialog fades in
        // over it on push and fades out over it on pop.
        transaction.pushChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));
        transaction.popChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));

        // set target controller

        questionDialog.setTargetController((Controller) questionDetail);

        // start pending

        Controller visibleController = AppServices.ControllerHolder.getCurrentController();
        // With no current controller, or one whose view is null, the dialog is pushed at once. If
        // the controller is null there, throwNpe raises a NullPointerException. Only when a view
        // exists is the push delayed.
        if (visibleController == null || (visibleController != null && visibleController.getView() == null)) {
            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");

            // Pushing onto the current controller's router stacks the dialog above that
            // controller.
            visibleController.getRouter().pushController(transaction);

        } else {
            // ready

            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");
            View view = visibleController.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            // Posting on the view defers the push by 1000 ms; QuestionDialogPush reads the current
            // controller again when it runs and skips the push if there is none.
            view.postDelayed((Runnable) (new QuestionDialogPush(transaction)), 1000L);

        }

    }

    /**
     * Same two paths as pushQuestionDialog, for campaign dialogs. Both callers pass null, so the
     * dialog gets no target controller, and the delayed path uses HudDialogPush.
     */
    private void pushMessiDialog(CampaignDialogController questionDialog, QuestionController questionDetail) {

        // create new transaction

        RouterTransaction transaction = RouterTransaction.with((Controller) questionDialog);
        Intrinsics.checkExpressionValueIsNotNull(transaction, "RouterTransaction.with(questionDialogController)");

        transaction.pushChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));
        transaction.popChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));

        // set target controller

        questionDialog.setTargetController((Controller) questionDetail);

        // start pending

        Controller visibleController = AppServices.ControllerHolder.getCurrentController();
        if (visibleController == null || (visibleController != null && visibleController.getView() == null)) {
            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");

            visibleController.getRouter().pushController(transaction);

        } else {
            // ready

            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");
            View view = visibleController.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            // Like the question path, the push waits one second and then targets whatever
            // controller is current.
            view.postDelayed((Runnable) (new HudDialogPush(transaction)), 1000L);

        }

    }

    /*
     * push speed dialog to current controller
     * */
    private void pushSpeedDialog(QuestionSpeedDialog questionSpeedDialogController,
                                 QuestionController questionDetail) {

        // create new transaction

        RouterTransaction transaction = RouterTransaction.with((Controller) questionSpeedDialogController);
        Intrinsics.checkExpressionValueIsNotNull(transaction, "RouterTransaction.with(q\u2026ionSpeedDialogController)");

        transaction.pushChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));
        transaction.popChangeHandler((ControllerChangeHandler) new FadeChangeHandler(false));

        // set target controller

        questionSpeedDialogController.setTargetController((Controller) questionDetail);

        // push to router

        Controller visibleController = AppServices.ControllerHolder.getCurrentController();
        // Same immediate and delayed paths as pushQuestionDialog, with SpeedDialogPush doing the
        // delayed push.
        if (visibleController == null || (visibleController != null && visibleController.getView() == null)) {
            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");
            visibleController.getRouter().pushController(transaction);
        } else {
            // ready

            visibleController = AppServices.ControllerHolder.getCurrentController();
            if (visibleController == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");
            View view = visibleController.getView();
            // Unlike the other two helpers, a null view here skips the post instead of throwing,
            // and then no dialog is shown.
            if (view != null) {
                view.postDelayed((Runnable) (new SpeedDialogPush(transaction)), 1000L);
            }
        }

    }

    /*
     * get default score
     * */
    private String getScore(Answer answer) {
        // Starts as "-" and stays so when the answer or its score is null. Example: a score whose
        // text is 12 gives "12+", a score of 0 gives "0", and a missing score gives "-".
        Object score = "-";
        if (answer != null) {
            Object answerScore = answer.score();
            if (answerScore != null) {
                score = answerScore;
            }
        }

        return this.withPlusSuffix(score.toString());
    }

    private String getAnswerTitle(Answer answer) {
        // Title text, or "-" when the answer or its title is null. The subtitle and description
        // getters below follow the same fallback.
        String title = "-";
        if (answer != null) {
            String answerTitle = answer.answerTitle();
            if (answerTitle != null) {
                title = answerTitle;
            }
        }
        return title;
    }

    private String getAnswerSubtitle(Answer answer) {
        String subtitle = "-";
        if (answer != null) {
            String answerSubtitle = answer.answerSubtitle();
            if (answerSubtitle != null) {
                subtitle = answerSubtitle;
            }
        }
        return subtitle;
    }

    private String getDescription(Answer answer) {
        String description = "-";
        if (answer != null) {
            String answerDescription = answer.description();
            if (answerDescription != null) {
                description = answerDescription;
            }
        }
        return description;
    }

    /*
     * append "+" unless the score is missing or zero
     * */
    private String withPlusSuffix(String s) {
        // The test compares exact strings: "-" and "0" come back unchanged, while "7" becomes
        // "7+".
        return !Intrinsics.areEqual(s, "-") && !Intrinsics.areEqual(s, "0") ? s + "+" : s;
    }
}
