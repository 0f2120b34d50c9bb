/*
 * Gson TypeToken subclass keeping the full ApiResponse<MdlCredential> type for TokenManager.parse.
 */
package app.auth3;

import com.google.gson.reflect.TypeToken;

import response.ApiResponse;

public final class TokenResponseType extends TypeToken<ApiResponse<MdlCredential>> {
    TokenResponseType() {}
}
