/*
 * Gson type token for ApiResponse<MatchItem>, used by FavoriteMatchController.type().
 */
package app.favorite.match;

import app.model3.MatchItem;

import com.google.gson.reflect.TypeToken;

import response.ApiResponse;

public final class FavoriteMatchType extends TypeToken<ApiResponse<MatchItem>> {
    FavoriteMatchType() {
    }
}
