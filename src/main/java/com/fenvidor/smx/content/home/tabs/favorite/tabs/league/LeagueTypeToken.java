package com.fenvidor.smx.content.home.tabs.favorite.tabs.league;

import ads.favorites.FavoriteLeague;

import response.ApiResponse;

/**
 * Subclassed so that ApiResponse<FavoriteLeague> stays readable at runtime through the generic
 * superclass.
 */
public final class LeagueTypeToken extends YBP.NZV_2<ApiResponse<FavoriteLeague>> {
   LeagueTypeToken() {
   }
}
