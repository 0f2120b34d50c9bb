/*
 * Captures ApiResponse<Void> as a runtime Type for the sync-all request, whose body goes unused.
 */
package favoritemigrator;

import com.google.gson.reflect.TypeToken;

import response.ApiResponse;

public final class RemoteResultType extends TypeToken<ApiResponse<Void>> {
    RemoteResultType() {
    }
}
