/*
 * Sends question requests through a Sword request built from ApiClient and relays the parsed
 * ApiResponse<Question> to a QuestionContract. Each method builds a request with a Gson type token
 * for the body, attaches a callback and starts it. The callbacks read the contract field when the
 * response arrives, so a contract set later through setQuestionContract receives the results of
 * requests already started.
 */
package question;

import com.lanravia.nargeel.sword.Sword;

import kotlin.jvm.internal.Intrinsics;

import app.sword.listener.Callback;
import app.net.ApiClient;
import app.quiz.Question;
import response.ApiResponse;

public final class QuestionPresenter {

    private QuestionContract questionContract;

    public QuestionPresenter(QuestionContract questionContract) {
        Intrinsics.checkParameterIsNotNull(questionContract, "questionContract");
        this.questionContract = questionContract;
    }

    public final QuestionContract getQuestionContract() {
        return this.questionContract;
    }

    public final void setQuestionContract(QuestionContract questionContract) {
        Intrinsics.checkParameterIsNotNull(questionContract, "<set-?>");
        this.questionContract = questionContract;
    }

    public final void sendAnswer(String url, final String answer) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The url is used as given; the caller's answer is not part of the request and is only
        // handed back, with the parsed question, to onResponseQuestion.
        Sword sword = Sword.builder().request(ApiClient.newRequest(url).build
                ()).type(((new QuestionResponseType()).getType())).callback
                ((Callback)(new Callback<ApiResponse<Question>>() {
            @Override
            public void onResponse(ApiResponse<Question> response) {
                // A null response or null data ends silently: neither onResponseQuestion nor
                // onFailureQuestion is called.
                if (response != null) {
                    Question response1 = response.data();
                    if (response1 != null) {
                        Question it;
                        it = response1;
                        questionContract.onResponseQuestion(it, answer);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // Failures reported by Sword are passed to the contract unchanged.
                questionContract.onFailureQuestion(e);
            }
        })).build();
        sword.start();
    }

    public final void sendRequestForLastQuestionIfNotAnswered(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        // A package id of 12 is appended directly after package_id= in the query string.
        Sword sword = Sword.builder().request
                (ApiClient.newRequest("/questions_package/question?package_id=" + packageId +
                                " ").build())
                .type(((new LastQuestionResponseType()).getType()))
                .callback((Callback)(new Callback<ApiResponse<Question>>() {
                    @Override
                    public void onResponse(ApiResponse<Question>
                                                                                    response)
                    {
                        // As in sendAnswer, a null response or missing question produces no
                        // callback to the contract.
                        if (response != null) {
                            Question response1 = response.data();
                            if (response1 != null) {
                                Question it;
                                it = response1;
                                questionContract.lastQuestionNotAnsweredResponse(it);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        // These failures go to lastQuestionNotAnsweredFailed, kept apart from
                        // answer failures.
                        questionContract.lastQuestionNotAnsweredFailed(e);
                    }
                })).build();
        sword.start();
    }
}
