/*
 * Merges live match incidents into the cached match-detail page and passes them to the first
 * controller on the router's backstack when that controller is an IncidentListener. addIncidents
 * loops over addIncident, which looks at the about tab. When the tab has no content URL, the
 * incident is merged into the first match event of the tab's inline data; otherwise the incident
 * is only forwarded to the listener. Start and end signals go to the same backstack root. The
 * methods read the controller's binder, cache and router on each call and return early when the
 * pieces they check are missing.
 */
package com.lanravia.medal.universe.matchdetail;

import app.match.json.MatchEvent;

import sports.model.ApiResponse;
import sports.model.Incident2;
import sports.model.MatchDetailPage2;

import incident.IncidentListener;
import incident.IncidentUtils;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;

import java.util.ArrayList;
import java.util.List;

public class IncidentUpdater {

    /**
     * A null list is ignored, and each incident is handled in list order through addIncident.
     */
    static void addIncidents(MatchDetailController controller, List<Incident2> newIncidents) {
        if (newIncidents == null)
            return;
        for (Incident2 newIncident : newIncidents)
            addIncident(controller, newIncident);
    }

    static void addIncident(MatchDetailController controller, Incident2 newIncident) {
        if (controller.getBinder() == null || controller.getCache() == null)
            return;
        MatchDetailPage2 tabs = controller.getCache().tabs();
        EventListTabContent about = tabs.about();
        // With no about tab in the cache, an empty tab with an empty data list is built in its
        // place, so the rest of the method has an object to work on.
        if (about == null){
            about=EventListTabContent.builder().data(new ArrayList<>()).build();
        }
        // A null content URL means the tab's events are kept in the cache itself, so the incident
        // is merged there. A tab with a URL only has the incident forwarded to the listener.
        if (about.contentUrl() == null) {
            addIncidentToAbout(controller, about, newIncident);
        } else {
            notifyNewIncident( controller,newIncident);
        }
    }

    /**
     * Only the first MatchEvent of the tab is used. The incident is inserted or updated in that
     * event's list, and then the event, tab and ApiResponse are rebuilt through their builders.
     */
    private static void addIncidentToAbout(MatchDetailController controller, EventListTabContent about, Incident2 newIncident) {
        ApiResponse cache = controller.getCache();
        MatchDetailLayout binder = controller.getBinder();
        List<MatchEvent> matchEvents =
                about.data() == null
                                ? new ArrayList<>()
                                : about.data();
        about = about.toBuilder().data(matchEvents).build();
        // An empty data list gets a fresh MatchEvent here, which is added as the first entry
        // further down.
        MatchEvent matchEvent =
                about.data().size() > 0
                                ? about.data().get(0)
                                : MatchEvent.builder().build();
        List<Incident2> incidents = matchEvent.incidents() == null
                                            ? new ArrayList<>()
                                            : matchEvent.incidents();
        // A new incident is appended, and one that IncidentUtils already finds in the list is
        // updated instead, so a repeated incident does not add a second entry.
        if (!IncidentUtils.isIncidentExists(incidents, newIncident))
            incidents.add(newIncident);
        else IncidentUtils.updateIncident(incidents,newIncident);
        matchEvent = matchEvent.toBuilder().incidents(incidents).build();
        MatchDetailPage2 matchDetailPage = cache.tabs();
        // An empty list gains the rebuilt event, and otherwise slot 0 is replaced, so the list's
        // first entry is the rebuilt event in both cases.
        if (matchEvents.size() == 0)
            matchEvents.add(matchEvent);
        else
            matchEvents.set(0, matchEvent);
        about = about.toBuilder().data(matchEvents).build();
        cache = cache.toBuilder().tabs(matchDetailPage.toBuilder().about(about).build()).build();
        // matchDetailPage was taken from the cache before the rebuild, so a null about here means
        // the tab was created in addIncident. Only in that case is the rebuilt cache bound to the
        // layout; otherwise the listener is just notified.
        if (matchDetailPage.about() == null) {
            binder.bind(cache);
        } else {
            notifyNewIncident(controller, newIncident);
        }

    }

    /**
     * Sends the incident together with the current home and away scores, read from the cached
     * cover row, to the backstack's first controller when it implements IncidentListener.
     */
    static void notifyNewIncident(MatchDetailController controller, Incident2 newIncident) {
        if (hasNoBackstack(controller)) return;
        Controller theFirstController = controller.getBinder().getRouter().getBackstack().get(0).controller();
        if (theFirstController instanceof IncidentListener) {
            ((IncidentListener) theFirstController).onNewIncident(
                    newIncident,
                    controller.getCache().cover().matchRow().data.getHomeScore(),
                    controller.getCache().cover().matchRow().data.getAwayScore()
            );
        }
    }

    private static boolean hasNoBackstack(MatchDetailController controller) {
        // The checks short-circuit left to right, so getRouter is called only on a non-null
        // binder, and the backstack size only on a non-null router.
        return controller.getBinder() == null || controller.getBinder().getRouter() == null || controller.getBinder().getRouter().getBackstack().size() == 0;
    }

    static void startIncident(MatchDetailController controller) {
        if (hasNoBackstack(controller)) return;
        try {
            Controller theFirstController = controller.getBinder().getRouter().getBackstack().get(0).controller();
            if (theFirstController instanceof IncidentListener)
                ((IncidentListener) theFirstController).onStartIncident();
        } catch (IndexOutOfBoundsException e) {

        }
    }

    static void endIncident(MatchDetailController controller) {
        if (hasNoBackstack(controller)) return;
        try {
            Controller theFirstController = controller.getBinder().getRouter().getBackstack().get(0).controller();
            if (theFirstController instanceof IncidentListener)
                ((IncidentListener) theFirstController).onEndIncident();
        } catch (IndexOutOfBoundsException e) {

        }
    }
}
