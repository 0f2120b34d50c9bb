/*
 * Chooses the Conductor controller for one match-detail tab from the class of the tab's main data.
 * create hands off to createController, which looks the class up in FACTORIES; each registered
 * lambda calls a private builder that either casts the tab content to PagedResult or passes it on
 * unchanged, together with the shared ApiResponse. Classes with no entry fall back to a generic
 * network list built from the content URL, or to an empty tab when there is no content. A
 * controller that implements MatchDetailAware is also handed the response right after it is built.
 */
package com.lanravia.medal.universe.matchdetail;

import app.atom.Universe;
import card.model.Card;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.event.MatchDetailEventController;
import com.lanravia.medal.universe.matchdetail.newlineup.LineupController;
import com.lanravia.medal.universe.matchdetail.prediction.PredictionController;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2;
import com.lanravia.medal.universe.matchdetail.stats.MatchStatsController;
import com.lanravia.universe.division.local.Division;
import com.lanravia.universe.list.ListSettings;
import app.comment.MedalComments;
import app.comment.MedalCommentsController;
import app.commentary.tab.LiveTrackerController;
import app.basic.ContentElement;
import app.leaguenews.LeagueDetailPage;
import app.lineup.MatchLineUps;
import livetracker.WidgetData;
import app.match.json.MatchEvent;
import app.list.network.NetworkListController;
import newslist.NewsListTabContent;
import prediction.MatchPredictionDetail;
import app.match2.MatchPreviousController;
import ranking.MatchRankingController;
import ranking.RankData;
import sports.model.ApiResponse;
import app.conductor.tabs.PagedResult;
import app.conductor.tabs.TabContent;
import app.tabs.BasicToolbarController;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the controller of a match detail tab from the type of its content.
 */
public class MatchDetailControllerFactory {

    /**
     * Receives tabContent exactly as createController got it, which may be null; casting null to
     * PagedResult succeeds, so null reaches the controller constructors unless the builder checks
     * for it first.
     */
    interface ControllerFactory {
        Controller create(
                final TabContent tabContent,
                final ApiResponse apiResponse
        );
    }

    // Content type of a tab -> factory of the controller that shows it.
    private static final Map<Class, ControllerFactory> FACTORIES = new HashMap<>();

    static {
        // Lookups use HashMap.get with the exact class, so a subclass of a registered type finds
        // no entry, and neither does a null mainData.
        FACTORIES.put(
                Card.class,
                (tabContent, apiResponse) ->
                        createChatController(tabContent, apiResponse)
        );
        FACTORIES.put(
                MatchEvent.class,
                (tabContent, apiResponse) ->
                        createEventController(tabContent, apiResponse)
        );
        FACTORIES.put(
                NewsListTabContent.class,
                (tabContent, apiResponse) ->
                        createNewsController(tabContent, apiResponse)
        );
        FACTORIES.put(
                MatchLineUps.class,
                (tabContent, apiResponse) ->
                        createNewLineupController(tabContent, apiResponse)
        );
        FACTORIES.put(
                MedalComments.class,
                (tabContent, apiResponse) ->
                        createCommentsController(tabContent, apiResponse)
        );
        // RankData goes to createDivisionController, which builds a MatchRankingController from
        // the paged content.
        FACTORIES.put(
                RankData.class,
                (tabContent, apiResponse) ->
                        createDivisionController(tabContent, apiResponse)
        );
        // Division goes to createRankingController, which builds a toolbar page over a division
        // request, or an empty tab for null content.
        FACTORIES.put(
                Division.class,
                (tabContent, apiResponse) ->
                        createRankingController(tabContent, apiResponse)
        );
        FACTORIES.put(
                MatchStats2.class,
                (tabContent, apiResponse) ->
                        createStatsController(tabContent, apiResponse)
        );
        FACTORIES.put(
                WidgetData.class,
                (tabContent, apiResponse) ->
                        createLiveTrackerController(tabContent, apiResponse)
        );
        FACTORIES.put(
                MatchPredictionDetail.class,
                (tabContent, apiResponse) ->
                        createPredictionController(tabContent, apiResponse)
        );
    }

    /**
     * Card content is shown by MatchPreviousController; a tab content that is not a PagedResult
     * throws ClassCastException here, as in the other casting builders.
     */
    private static Controller createChatController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new MatchPreviousController((PagedResult) tabContent, response);
    }

    private static Controller createEventController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new MatchDetailEventController(
                (PagedResult) tabContent,
                R.layout.m_match_detail_event_controller,
                response
        );
    }

    /**
     * News tabs go through createNewsListController, which picks between a local list, a network
     * list and an empty state.
     */
    private static Controller createNewsController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return createNewsListController(tabContent, response);
    }

    private static Controller createNewLineupController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new LineupController((PagedResult) tabContent, response);
    }

    private static Controller createCommentsController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        // Null content gives an empty tab before commentsRequest is reached, because that helper
        // reads contentUrl from the result.
        if (tabContent == null) {
            return new EmptyTabController();
        }
        return new MedalCommentsController(
                commentsRequest((PagedResult) tabContent),
                response);
    }

    private static Controller createDivisionController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new MatchRankingController((PagedResult) tabContent, response);
    }

    private static Controller createRankingController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        // Same null guard as the comments tab, since divisionRequest also reads contentUrl from
        // the result.
        if (tabContent == null) {
            return new EmptyTabController();
        }
        return new BasicToolbarController(divisionRequest((PagedResult) tabContent));
    }

    private static Controller createStatsController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new MatchStatsController((PagedResult) tabContent, response);
    }

    private static Controller createLiveTrackerController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        // The live tracker and prediction builders pass the TabContent without casting it to
        // PagedResult, so any TabContent implementation is accepted.
        return new LiveTrackerController(
                tabContent,
                R.layout.m_match_detail_livetracker_controller,
                response
        );
    }

    private static Controller createPredictionController(
            final TabContent tabContent,
            final ApiResponse response
    ) {
        return new PredictionController(tabContent, response);
    }

    private static Controller createNewsListController(
            final TabContent tabContent, final ApiResponse response) {
        // Local data wins over a URL: when data() is set it is cast to ListSettings and shown
        // directly, with no network request built.
        if (tabContent != null) {
            if (tabContent.data() != null) {
                return new LeagueDetailPage((ListSettings) tabContent.data());
            } else if (tabContent.contentUrl() != null) {
                // With only a content URL the news list is loaded from the network, passing an
                // icon attribute and a no-content message resource along with the response.
                return new MatchDetailListController(
                        ContentElement
                                .ContentElementValue
                                .builder()
                                .url(tabContent.contentUrl())
                                .atom(Universe.atom("ListNetwork"))
                                .networkAtom(Universe.atom("NewsList"))
                                .build(),
                        R.attr.mdl_match_detail_news_not_found_icon,
                        R.string.mdl_st_common_sentence_error_no_content_right_now,
                        response
                );

            }
        }
        // Reached for null content, or for content with neither data nor a URL.
        return new EmptyController(EmptyType.MATCH_NEWS);
    }

    /**
     * Public entry point for each tab; it delegates to createController with the arguments
     * reordered.
     */
    public static Controller create(
            int tabIndex,
            final ApiResponse response,
            final TabContent tabContent,
            final Class mainData) {
        return createController(
                tabContent,
                mainData,
                response
        );
    }

    private static Controller createController(
            final TabContent tabContent,
            final Class mainData,
            final ApiResponse response
    ) {
        final ControllerFactory factory = FACTORIES.get(mainData);
        Controller controller = null;
        // Four cases: no content and no factory gives an empty tab; no content with a factory
        // still calls the factory with null, leaving null handling to it; content without a
        // factory becomes a generic network list; content with a factory uses that factory.
        if (tabContent == null) {
            if (factory == null) {
                controller = new EmptyTabController();
            } else {
                controller = factory.create(tabContent, response);
            }
        } else {
            if (factory == null) {
                // The fallback for unregistered types casts to PagedResult, so content of any
                // other type throws here.
                controller = new NetworkListController(
                        R.layout.uv_network_list,
                        listRequest((PagedResult) tabContent).build());
            } else {
                controller = factory.create(tabContent, response);
            }
        }

        // Runs before the null fallback below, so an EmptyTabController substituted there is never
        // notified; instanceof is false for null anyway.
        if (controller instanceof MatchDetailAware) {
            ((MatchDetailAware) controller).applyMatchDetail(response);
        }
        // After this step the caller always receives a non-null controller.
        if (controller == null) {
            controller = new EmptyTabController();
        }

        return controller;
    }


    /**
     * Built from the paged result's content URL with the comments atom pair;
     * createCommentsController rules out null content before calling this.
     */
    private static ContentElement.ContentElementValue commentsRequest(
            final PagedResult result
    ) {
        return ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("MedalCommentsNetwork"))
                .networkAtom(Universe.atom("MedalComments"))
                .url(result.contentUrl())
                .build();
    }

    /**
     * Returns the built value under the ContentElement type, which is what BasicToolbarController
     * is given.
     */
    private static ContentElement divisionRequest(
            final PagedResult result
    ) {
        return ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("DivisionHP"))
                .networkAtom(Universe.atom("Division"))
                .url(result.contentUrl())
                .build();
    }


    /**
     * Unlike the other request helpers this returns the unbuilt builder, so createController calls
     * build() itself.
     */
    private static ContentElement.ContentElementValue.ContentElementValueBuilder listRequest(
            final PagedResult result
    ) {
        return ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("ListNetwork"))
                .networkAtom(Universe.atom("List"))
                .url(result.contentUrl());
    }
}
