/*
 * Captures the generic type ApiResponse<FavoriteLeague> so Gson can parse responses into it
 * despite type erasure.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league;

import ads.favorites.FavoriteLeague;

import response.ApiResponse;
import com.google.gson.reflect.TypeToken;

public final class LeagueTypeToken extends TypeToken<ApiResponse<FavoriteLeague>> {
   LeagueTypeToken() {
   }
}
