/*
 * Captures the generic type ApiResponse<Void> for Gson deserialization.
 */
package app.quiz;

import com.google.gson.reflect.TypeToken;
import response.ApiResponse;

public final class VoidResponseType extends TypeToken<ApiResponse<Void>> {
    VoidResponseType() {
    }
}
