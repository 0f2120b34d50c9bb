/*
 * Captures the generic type ApiResponse<QuestionPackages> for Gson deserialization.
 */
package app.quiz;

import com.google.gson.reflect.TypeToken;
import response.ApiResponse;

public final class DataResponseType extends TypeToken<ApiResponse<QuestionPackages>> {
    DataResponseType() {
    }
}
