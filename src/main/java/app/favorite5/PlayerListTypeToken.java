/*
 * Captures the generic type ApiResponse<FavoritePlayer> at runtime so Gson can deserialize the
 * favorite-player response.
 */
package app.favorite5;

import ads.favorites.FavoritePlayer;

import com.google.gson.reflect.TypeToken;

import response.ApiResponse;

public final class PlayerListTypeToken extends TypeToken<ApiResponse<FavoritePlayer>> {

    PlayerListTypeToken() {
    }
}
