/*
 * Base holder for a calendar match row. The constructor looks up the event view plus the home and
 * away image and name views, and bind fills them from a CalendarMatchItem. bind stores the match
 * and shows each team's image and short name, falling back to the full name. It then resets the
 * live and half-time indicators before binding the event view, wires a row click that logs an
 * analytics event and opens match details, and last binds the prediction view if the layout has
 * one. The controller, adapter and match getters throw until setController, setAdapter or bind has
 * set their fields.
 */
package com.fenvidor.smx.content.matchrow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.SMTextView;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.AppNavigation;

import app.calendar.CalendarMatchController;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class MatchRowViewHolder extends RecyclerView.ViewHolder {
    public CalendarMatchController matchListController;
    public MatchListAdapter smMatchListAdapter;
    private Integer position;
    public MatchItem smMatch;
    private final CalendarMatchRowEvent vEvent;
    private final SMImageView homeImage;
    private final SMTextView homeName;
    private final SMImageView awayImage;
    private final SMTextView awayName;
    private MatchRowPredictionView predictionView;
    /**
     * Throws UninitializedPropertyAccessException while the field is still null, instead of
     * returning null.
     */
    public final CalendarMatchController getMatchListController() {
        CalendarMatchController controller = this.matchListController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchListController");
        }

        return controller;
    }

    public final void setMatchListController( CalendarMatchController controller) {
        Intrinsics.checkParameterIsNotNull(controller, "<set-?>");
        this.matchListController = controller;
    }

    public final MatchListAdapter getSmMatchListAdapter() {
        MatchListAdapter adapter = this.smMatchListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smMatchListAdapter");
        }

        return adapter;
    }

    public final void setSmMatchListAdapter( MatchListAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.smMatchListAdapter = adapter;
    }

    /**
     * Unlike the other getters, this one returns null when no position has been set.
     */
    public final Integer getRowPosition() {
        return this.position;
    }

    public final void setPosition( Integer position) {
        this.position = position;
    }

    public final MatchItem getSmMatch() {
        MatchItem item = this.smMatch;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smMatch");
        }

        return item;
    }

    public final void setSmMatch( MatchItem item) {
        Intrinsics.checkParameterIsNotNull(item, "<set-?>");
        this.smMatch = item;
    }

    public CalendarMatchRowEvent getVEvent() {
        return this.vEvent;
    }

    protected final MatchRowPredictionView getMatchRowPredictionView() {
        return this.predictionView;
    }

    protected final void setMatchRowPredictionView( MatchRowPredictionView view) {
        this.predictionView = view;
    }

    /**
     * Same assignment as setMatchListController; both reject a null controller.
     */
    public void setController(final CalendarMatchController matchListController) {
        Intrinsics.checkParameterIsNotNull(matchListController, "matchListController");
        this.matchListController = matchListController;
    }

    /**
     * Records the adapter together with the row position; the int is boxed into the Integer field.
     */
    public void setAdapter(final MatchListAdapter smMatchListAdapter,  int position) {
        Intrinsics.checkParameterIsNotNull(smMatchListAdapter, "smMatchListAdapter");
        this.position = position;
        this.smMatchListAdapter = smMatchListAdapter;
    }

    public void bind(final CalendarMatchItem calendarMatchItem) {
        PlayerBasic awayTeam;

        Intrinsics.checkParameterIsNotNull(calendarMatchItem, "calendarMatchItem");
        final MatchItem match = calendarMatchItem.getMatch();

        // Stored so getSmMatch returns the row's current match; the click listener below uses the
        // local copy instead.
        smMatch = match;

        TeamItem homeTeamItem = match.smBasicMatch().homeTeam();
        awayTeam = null;
        // A missing team item leaves its PlayerBasic null, so its image is loaded with a null URL.
        PlayerBasic homeTeam = (homeTeamItem !=null) ? homeTeamItem.team() : null;
        TeamItem awayTeamItem = match.smBasicMatch().awayTeam();
        if (awayTeamItem != null)
            awayTeam = awayTeamItem.team();

        homeImage.load(homeTeam != null ? homeTeam.imageUrl() : null);
        String homeName = "";
        // The short name wins when present, otherwise the full name is used. For example, a team
        // with a null short name and full name "Riverside" shows "Riverside". A null full name
        // throws NullPointerException, and a missing team item leaves the name as an empty string.
        TeamItem shortHomeName = match.smBasicMatch().homeTeam();
        if (shortHomeName != null) {
            if (shortHomeName.team().name().shortName() != null) {
                homeName = shortHomeName.team().name().shortName();
                if (homeName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(homeName, "team.team().name().shortName()!!");
            } else {
                homeName = shortHomeName.team().name().fullName();
                if (homeName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(homeName, "team.team().name().fullName()!!");
            }
        }
        String awayName = "";
        TeamItem shortAwayName = match.smBasicMatch().awayTeam();
        if (shortAwayName != null) {
            if (shortAwayName.team().name().shortName() != null) {
                awayName = shortAwayName.team().name().shortName();
                if (awayName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(awayName, "team.team().name().shortName()!!");
            } else {
                awayName = shortAwayName.team().name().fullName();
                if (awayName == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(awayName, "team.team().name().fullName()!!");
            }
        }
        this.homeName.setText(homeName);
        awayImage.load(awayTeam != null ? awayTeam.imageUrl() : null);
        this.awayName.setText(awayName);
        // Both indicators are hidden before vEvent.bind runs, so a recycled row starts from hidden
        // and whatever vEvent.bind sets afterwards takes effect.
        getVEvent().setIvLiveVisibility(View.GONE);
        getVEvent().setIvHalfTimeVisibility(View.GONE);
        getVEvent().bind(match);
        // The listener captures the local match, so a tap acts on the match from this bind; each
        // bind installs a new listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Trending leagues log calendarMatchRowTrendingSelected. Any other league, or no
                // league, logs calendarMatchRowSelected. In every case the tap then opens the
                // match detail screen.
                if (match.smBasicMatch().league() != null) {
                    League league = match.smBasicMatch().league();
                    if (league ==null)
                        Intrinsics.throwNpe();
                    Intrinsics.checkExpressionValueIsNotNull(league , "smMatch.smBasicMatch().league()!!");
                    if (league.isTrend())
                        App.environment().analytics().home().matchTab().calendarMatchRowTrendingSelected(match.smBasicMatch().id());
                    else
                        App.environment().analytics().home().matchTab().calendarMatchRowSelected(match.smBasicMatch().id());
                }
                else
                    App.environment().analytics().home().matchTab().calendarMatchRowSelected(match.smBasicMatch().id());
                AppNavigation.matchDetailNavigator(match);
            }
        });
        bindPrediction(match);
    }

    /**
     * Looks the prediction view up again on every bind and keeps it in the field. Layouts without
     * that id skip prediction binding, and the false result bind gives for a hidden badge is
     * ignored here.
     */
    private void bindPrediction(MatchItem match) {
        predictionView = (MatchRowPredictionView) itemView.findViewById(R.id.matchRowPrediction);
        if (predictionView == null) return;
        predictionView.bind(match);
    }

    /**
     * Each lookup is checked for null, so a layout missing any of these ids throws here rather
     * than at bind; each cast also throws if a view has another type.
     */
    public MatchRowViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        View child = view.findViewById(R.id.v_event);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.v_event)");
        vEvent = (CalendarMatchRowEvent)child;
        child = view.findViewById(R.id.iv_home);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.iv_home)");
        homeImage = (SMImageView)child;
        child = view.findViewById(R.id.tv_home);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_home)");
        homeName = (SMTextView)child;
        child = view.findViewById(R.id.iv_away);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.iv_away)");
        awayImage = (SMImageView)child;
        child = view.findViewById(R.id.tv_away);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_away)");
        awayName = (SMTextView)child;
    }
}
