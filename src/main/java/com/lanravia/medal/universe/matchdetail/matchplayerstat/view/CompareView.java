/*
 * Contract for a screen that loads a player's match stats and, separately, loads comparison data
 * with a title and reports how that load ended.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import app.cards.MatchPlayerStat;

import java.util.List;

public interface CompareView extends app.base.DataLoadingView<MatchPlayerStat> {

    void setCompareData(List<? extends Object> items, String title);

    void startLoadingCompareData();

    void stopLoadingCompareData(String message, boolean isSuccess);
}
