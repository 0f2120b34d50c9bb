package shoecampaign;

import app.quiz.Quiz;
import app.quiz.Question;
import app.quiz.Question2;

import android.os.Bundle;

import kotlin.Unit;

import app.base.PresentedDataView;
import app.target.PageElement;
import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.misc.user.AppUser;
import response.ApiResponse;

/**
 * Base screen for the daily question. Loading, answering, rating and referral outcomes arrive
 * through the abstract callbacks. Every failure callback carries both a message and the exception.
 */
public abstract class QuestionPresenter extends PresentedDataView<ApiResponse<Campaign>, MessiShoePresenter> {

    public QuestionPresenter(Bundle args) {
        super(args);
        // Conductor keeps the view while the controller is detached, so its state survives without
        // being rebuilt.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    public QuestionPresenter(PageElement element) {
        super(element);
        // Set in both constructors, so the mode does not depend on how the screen was created.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Set the rate the user gave to the app.
     */
    public abstract void setUserRate(int userRatedAppCount);

    /**
     * Show the daily question to the user.
     */
    public abstract Unit showQuestionOfDay(Quiz questionViewModel);

    /**
     * Show that no question exists for this day.
     */
    public abstract void questionNotExist();

    /**
     * Rating the app succeeded.
     */
    public abstract void rateToAppSuccessfully();

    /**
     * Sending the answer to the server succeeded.
     *
     * @param question             the question that the user answered
     */
    public abstract void answerSendSuccessfully(Question2 appuser,
                                                Question question,
                                                String closureAlertMessage);

    /**
     * Sending the answer for the question to the server failed.
     */
    public abstract void sendingAnswerFailed(String errorMessage, Exception exception);

    /**
     * The question is loading now.
     */
    public abstract void showGetQuestionLoading();

    /**
     * Loading the daily question failed.
     */
    public abstract void getQuestionFailed(String errorMessage, Exception exception);

    /**
     * Sending the referral code is loading now.
     */
    public abstract void showReferralCodeLoading();
    /**
     * Sending the referral code succeeded.
     */
    public abstract void  referralCodeSendSuccessfully(AppUser appUser);
    /**
     * Sending the referral code failed due to an error.
     */
    public abstract void referralCodeSendingFailed(String errorMessage, Exception exception);

    /**
     * Show the message for entering a referral code.
     */
    public abstract void showEnterReferralCodeMessage();
}
