/*
 * Sends each kind of match-detail analytics event at most once until reset, keyed by the class of
 * the loaded data. A counter map starts at 0 for ten classes. handle skips any type not in the map
 * or already at 1. Otherwise, for a type with a branch, it calls the matching analytics method and
 * marks the type as sent. Controllers reach the handler through Companion.raise, which looks it up
 * on a MatchDetailController, and reset sets every counter back to 0 so the events can be sent
 * again.
 */
package com.lanravia.medal.universe.matchdetail;

import app.comment.MedalComments;
import app.lineup.MatchLineUps;
import app.match.json.MatchEvent;
import card.model.Card;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2;
import com.lanravia.universe.division.local.Division;
import livetracker.WidgetData;
import newslist.NewsListTabContent;
import prediction.MatchPredictionDetail;
import ranking.RankData;
import sports.model.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public final class MatchEventHandler {

    /**
     * A single shared instance whose raise forwards to the handler owned by a
     * MatchDetailController.
     */
    public static final MatchEventHandlerCompanion Companion = new MatchEventHandlerCompanion();

    /**
     * Maps each tracked data class to 0 (not yet sent) or 1 (sent); a class absent from the map is
     * never reported.
     */
    private Map<Class<?>,Integer> eventCounts = new HashMap<>();
    {
       eventCounts.put(Card.class,0);
       eventCounts.put(MatchEvent.class,0);
       eventCounts.put(NewsListTabContent.class,0);
       eventCounts.put(MatchLineUps.class,0);
       eventCounts.put(MedalComments.class,0);
       eventCounts.put(RankData.class,0);
       eventCounts.put(Division.class,0);
       eventCounts.put(MatchStats2.class,0);
       eventCounts.put(WidgetData.class,0);
       eventCounts.put(MatchPredictionDetail.class,0);

    }

     /**
      * Returns early on a null response, an untracked type or a type already sent. For example, a
      * first call with MatchEvent.class sends matchEvents and stores 1, so a second call with
      * MatchEvent.class stops at the >= 1 check until reset. A null type stops at the map lookup,
      * since no null key was stored.
      */
     public final void handle(ApiResponse response,Class<?> type){
        if(response == null ) return;
        if(eventCounts == null) return;
        if(eventCounts.get(type) == null) return;
        if(eventCounts.get(type) >=1 ) return;
        // The counter is set to 1 only after the analytics call, so if that call throws, the type
        // stays at 0 and is tried again on the next handle.
        if(type.equals(Card.class)){
             log("PreviousMatchControllerList",response);
            App.environment().analytics().matchDetail().matchHead2HeadViewItem(response);
            eventCounts.put(type,1);
        }else if(type.equals(MatchEvent.class)){
           log("EventControllerList",response);
            App.environment().analytics().matchDetail().matchEvents(response);
            eventCounts.put(type,1);
        }else if(type.equals(MatchLineUps.class)){
            log("LineUpControllerList",response);
            App.environment().analytics().matchDetail().matchLineUpsViewItem(response);
            eventCounts.put(type,1);
        }else if(type.equals(MedalComments.class)){
            log("MedalCommentController",response);
            App.environment().analytics().matchDetail().matchCommentsViewItem(response);
            eventCounts.put(type,1);
        }else if(type.equals(RankData.class)){
            log("RankingTableControllerList",response);
            App.environment().analytics().matchDetail().matchStandingsViewItem(response);
            eventCounts.put(type,1);
        }else if(type.equals(MatchStats2.class)){
            log("MatchDetailStatListTabController",response);
            App.environment().analytics().matchDetail().matchStatsView(response);
            eventCounts.put(type,1);
        }else if(type.equals(WidgetData.class)){
            log("LiveTrackerTabController",response);
            App.environment().analytics().matchDetail().matchLiveActionView(response);
            eventCounts.put(type,1);
        }else if(type.equals(MatchPredictionDetail.class)){
            log("PredictionTab",response);
            App.environment().analytics().matchDetail().matchPredictionView(response);
            eventCounts.put(type,1);
        }else if(type.equals(NewsListTabContent.class)){
            log("MatchDetailNetworkListController",response);
            App.environment().analytics().matchDetail().matchNewsViewItem(response);
            eventCounts.put(type,1);
        }
    }

    /**
     * Only overwrites values of existing keys, so no type is added or removed, and the map's
     * structure does not change while its keySet is being iterated.
     */
    public final void reset(){
        if(eventCounts != null) {
            for (Class<?> type : eventCounts.keySet())
                eventCounts.put(type, 0);
        }
    }

    public final void log(String className ,ApiResponse response){
        // No-op.
    }



    public static final class MatchEventHandlerCompanion {

        private MatchEventHandlerCompanion() {
        }

        /**
         * Does nothing when the controller is null, is not a MatchDetailController, or has no
         * handler; otherwise passes the response and type to that handler's handle.
         */
        public final void raise(Controller controller, ApiResponse apiResponse, Class<?> type) {
            if(controller == null) return;
            if(!(controller instanceof MatchDetailController)) return;
            MatchDetailController matchDetailController = (MatchDetailController)controller;
            MatchEventHandler matchEventHandler = matchDetailController.getMatchEventHandler();
            if(matchEventHandler != null)
                matchEventHandler.handle(apiResponse,type);
        }
    }

}
