package com.fenvidor.smx.content.home.tabs.favorite.tabs.team;

import ads.favorites.FavoriteTeam;

import response.ApiResponse;

// Captures the full generic response type for deserialization.
public final class FavoriteTeamTypeToken extends YBP.NZV_2<ApiResponse<FavoriteTeam>> {
    /**
     * Package-private, so only this package, such as FavoriteTeamController.type(), creates it.
     */
    FavoriteTeamTypeToken() {
    }
}
