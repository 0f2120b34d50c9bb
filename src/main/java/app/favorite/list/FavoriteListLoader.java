package app.favorite.list;

import app.mvp.CachedDataPresenter;
import app.provider.DataProvider;
import app.quiz.ScoreSummary;
import internal.Intrinsics;
import response.ApiResponse;
import response.ResponseSource;

public final class FavoriteListLoader extends CachedDataPresenter<ApiResponse<ScoreSummary>> {
    public FavoriteListLoader(DataProvider<ApiResponse<ScoreSummary>> dataProvider) {
        super(checkDataProvider(dataProvider));
    }

     // Validates the argument before it is handed to the superclass constructor.
     private static ResponseSource checkDataProvider(DataProvider<ApiResponse<ScoreSummary>> dataProvider) {
        Intrinsics.checkParameterIsNotNull(dataProvider, "dataProvider");
        // The provider must also be a ResponseSource. Any other implementation fails here with
        // ClassCastException before the superclass is built.
        return (ResponseSource) dataProvider;
    }
}
