/*
 * Specializes CachedDataPresenter to an ApiResponse of QuestionSet and passes the given
 * DataProvider straight to the superclass.
 */
package app.question;

import app.mvp.CachedDataPresenter;
import provider.DataProvider;
import app.quiz.QuestionSet;
import kotlin.jvm.internal.Intrinsics;
import response.ApiResponse;

public final class QuestionsProvider extends CachedDataPresenter<ApiResponse<QuestionSet>> {

    public QuestionsProvider(DataProvider<ApiResponse<QuestionSet>> dataProvider) {
        super(dataProvider);
        // Runs only after super has already received the provider.
        Intrinsics.checkParameterIsNotNull(dataProvider, "dataProvider");
    }
}
