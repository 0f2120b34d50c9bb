package com.fenvidor.smx.content.home.tabs.favorite.tabs.team;

import ads.favorites.FavoriteTeam;

import response.ApiResponse;
import com.google.gson.reflect.TypeToken;

// Captures the full generic response type for deserialization.
public final class FavoriteTeamTypeToken extends TypeToken<ApiResponse<FavoriteTeam>> {
    /**
     * Package-private, so only this package, such as FavoriteTeamController.type(), creates it.
     */
    FavoriteTeamTypeToken() {
    }
}
