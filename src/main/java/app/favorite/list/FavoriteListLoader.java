package app.favorite.list;

import app.mvp.CachedDataPresenter;
import provider.DataProvider;
import app.quiz.ScoreSummary;
import kotlin.jvm.internal.Intrinsics;
import response.ApiResponse;

public final class FavoriteListLoader extends CachedDataPresenter<ApiResponse<ScoreSummary>> {
    public FavoriteListLoader(DataProvider<ApiResponse<ScoreSummary>> dataProvider) {
        super(checkDataProvider(dataProvider));
    }

     // Validates the argument before it is handed to the superclass constructor.
     private static response.DataProvider<ApiResponse<ScoreSummary>> checkDataProvider(DataProvider<ApiResponse<ScoreSummary>> dataProvider) {
        Intrinsics.checkParameterIsNotNull(dataProvider, "dataProvider");
        // The provider must also be a response.DataProvider. Any other implementation fails here with
        // ClassCastException before the superclass is built.
        return (response.DataProvider<ApiResponse<ScoreSummary>>) dataProvider;
    }
}
