package questions.archive;

import app.base.DataLoadingView;
import app.group.PageResponse;
import app.quiz.AppModels;
import response.ApiResponse;

/**
 * Receives paged AppModels data wrapped in ApiResponse; setType takes a group string.
 */
public interface StreamSource extends DataLoadingView<ApiResponse<PageResponse<AppModels>>> {
    void setType(String group);
}
