/*
 * Callback receiving a clicked PlayerItem suggestion together with its layout View.
 */
package com.lanravia.medal.universe.favorite.search;

import android.view.View;

import app.model3.PlayerItem;

public interface SearchItemClickListener {
    void onClick(PlayerItem suggestion, View layout);
}
