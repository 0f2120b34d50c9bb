package questions.archive;

import app.base.DataLoadingView;
import app.group.PageResponse;
import app.quiz.Quiz;
import response.ApiResponse;

/**
 * Receives paged Quiz data wrapped in ApiResponse; setType takes a group string.
 */
public interface StreamSource extends DataLoadingView<ApiResponse<PageResponse<Quiz>>> {
    void setType(String group);
}
