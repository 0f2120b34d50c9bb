/*
 * Turns one match's line-up model into flat lists of display items for the home and the away side,
 * plus a header row with both team names. Each side's list starts with a formation item and an ad
 * item, then adds a titled section for each line-up list that is present. Player rows are built by
 * joining the side's line-up entries to its participant list by id, and incident ids are resolved
 * against the side's incident list. When the match has stats, formation items and substitution
 * rows also get a MatchLineup that holds both sides' starters plus incoming substitutes. The three
 * constructor fields are only read after construction, so calls can come in any order.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.content.Context;

import com.lanravia.medal.R;

import app.atom.Universe;

import app.cards.MatchLineup;

import app.lineup.item.FormationItem;
import app.lineup.item.MatchRow;
import app.lineup.item.PlayerSubItem;
import app.lineup.item.TitleItem;

import app.lineup.HasEventType;
import app.lineup.LineUp;
import app.lineup.MatchLineUps;
import app.lineup.Player2;
import app.lineup.Substitution;

import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;

import app.target.PageElement;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Lineup;
import sports.model.Participant2;
import sports.model.ParticipantSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineUpContentMapper {


    private MatchLineUps matchDetail;
    private Context context;
    /**
     * Optional template for the stat target: when non-null, buildStatTarget copies it and replaces
     * only the player lists; when null, a placeholder is built instead.
     */
    private MatchLineup statTarget;

    public LineUpContentMapper(MatchLineUps matchDetail, Context context, MatchLineup statTarget) {
        this.matchDetail = matchDetail;
        this.context = context;
        this.statTarget = statTarget;
    }

    /**
     * Reads both team names, so both the home and the away line-up must be non-null.
     */
    public HasEventType getHeaderButtons(boolean isPaginated) {
        return createTeamNamesItem(isPaginated);
    }

    /**
     * Section order is formation, ad, starters, coach, substitutions, bench, missing,
     * will-not-play, doubtful; the list is empty when there is no home line-up.
     */
    public List<HasEventType> getHomeData() {

        List<HasEventType> items = new ArrayList<>();
        if (matchDetail.homeLineUp() != null) {

            LineUp homeLineup = matchDetail.homeLineUp();

            if (homeLineup.lineUp() != null) {
                // The cast holds because createLineUpItem builds and returns nothing but a
                // FormationItem.
                FormationItem formationItem = (FormationItem) getLineUpItem(LineupSide.HOME_SIDE);
                if (matchDetail.hasStat()) formationItem.setMatchPlayerStatTarget(buildStatTarget());
                items.add(formationItem);
                items.add(new AdsLineupItem());
            } else items.add(new AdsLineupItem());
            // Each section depends only on its list being non-null, so an empty list still adds
            // its title row with no players under it.
            if (homeLineup.starterPlayers() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_starters)));
                items.addAll(createPlayerItems(homeLineup.starterPlayers(), LineupSide.HOME_SIDE, true));

            }
            if (homeLineup.coach() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_coach)));
                // The coach rows pass insets as false, so they get no navigation target, unlike
                // the player sections.
                items.addAll(createPlayerItems(homeLineup.coach(), LineupSide.HOME_SIDE, false));
            }
            if (homeLineup.subs() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_substitution)));
                items.addAll(getSubstitutionItems(homeLineup.subs(), LineupSide.HOME_SIDE));
            }
            if (homeLineup.bench() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_bench)));
                items.addAll(createPlayerItems(homeLineup.bench(), LineupSide.HOME_SIDE, true));
            }

            if (homeLineup.missingPlayer() != null ) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_missing_players)));
                items.addAll(createPlayerItems(homeLineup.missingPlayer(), LineupSide.HOME_SIDE, true));
            }

            if (homeLineup.willNotPlay() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_will_not_play)));
                items.addAll(createPlayerItems(homeLineup.willNotPlay(), LineupSide.HOME_SIDE, true));
            }

            if(homeLineup.doubtFull() != null){
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_will_not_play)));
                items.addAll(createPlayerItems(homeLineup.doubtFull(), LineupSide.HOME_SIDE, true));
            }

        }
        return items;
    }

    /**
     * Builds the stat target from both sides at once, so the home and away data calls each produce
     * an equal copy. Each side's list is its matched starters followed by its resolved incoming
     * substitutes.
     */
    private MatchLineup buildStatTarget() {
        List<PlayerItem> lineUpPlayersHome, lineUpPlayersAway;

        lineUpPlayersHome = getSidePlayers(LineupSide.HOME_SIDE);
        lineUpPlayersAway = getSidePlayers(LineupSide.AWAY_SIDE);
        List<PlayerItem> subsPlayersHome, subsPlayersAway;
        subsPlayersHome = getSubstitutes(LineupSide.HOME_SIDE);
        subsPlayersAway = getSubstitutes(LineupSide.AWAY_SIDE);
        // Substitutes are appended only when that side has at least one; a null result from
        // getSubstitutes leaves the starters alone.
        if (subsPlayersHome != null && subsPlayersHome.size() > 0 && lineUpPlayersHome != null) {
            lineUpPlayersHome.addAll(subsPlayersHome);
        }
        if (subsPlayersAway != null && subsPlayersAway.size() > 0 && lineUpPlayersAway != null) {
            lineUpPlayersAway.addAll(subsPlayersAway);
        }
        // Copying the given target keeps its other fields and swaps in the two player lists.
        if (statTarget != null)
            return statTarget.toBuilder()
                    .homePlayers(lineUpPlayersHome)
                    .awayPlayers(lineUpPlayersAway)
                    .build();
        // Without a given stat target, build one around a no-op atom
        return (MatchLineup.builder().atom(Universe.atom("NoOperation")))
                .homePlayers(lineUpPlayersHome)
                .awayPlayers(lineUpPlayersAway)
                .url("not_here").build();
    }

    /**
     * Resolves each substitution's incoming player to the side's participant and builds a stat
     * PlayerItem for it. It returns null when the side has no line-up or no substitution list.
     */
    private List<PlayerItem> getSubstitutes(LineupSide side) {
        List<Substitution> substitutions = null;
        if (side == LineupSide.HOME_SIDE && matchDetail.homeLineUp() != null)
            substitutions = matchDetail.homeLineUp().subs();
        else if (side == LineupSide.HOME_SIDE && matchDetail.homeLineUp() == null) return null;
        if (side == LineupSide.AWAY_SIDE && matchDetail.awayLineUp() != null)
            substitutions = matchDetail.awayLineUp().subs();
        else if (side == LineupSide.AWAY_SIDE && matchDetail.awayLineUp() == null) return null;
        if (substitutions == null) return null;
        List<PlayerItem> players = new ArrayList<>();

        for (Substitution substitution : substitutions) {
            Player2 inPlayer = substitution.inPlayer();
            // One substitution with no incoming player makes the whole method return null, which
            // drops every substitute of that side from the stat target; an incoming player without
            // an id is skipped instead.
            if (inPlayer == null) return null;
            if (inPlayer.id() == null) continue;

            ChannelItem participant = findParticipant(inPlayer.id(), side);
            if (participant == null)
                continue;

            // An empty name becomes "-": a participant with name "" and short name "Ro" gets full
            // name "-" and short name "Ro". A null name is not equal to "", so it passes through
            // as null.
            String playerFullName = "";
            if (!"".equals(participant.name()))
                playerFullName = participant.name();
            else playerFullName = "-";

            String playerShortName = "";
            if (!"".equals(participant.shortName()))
                playerShortName = participant.shortName();
            else playerShortName = "-";


            PlayerBasic basic = PlayerBasic.builder()
                    .id(participant.id())
                    .name(NamedItem.builder().fullName(playerFullName).shortName(playerShortName).build())
                    .imageUrl(participant.imageUrl())
                    .target(participant.target())
                    .isUserCountry(false).build();
            // Every player gets order 0, so order does not rank substitutes against starters here.
            PlayerItem.Builder playerItem = PlayerItem.builder().order(0d).playerBasic(basic).position(participant.position());

            if (participant.properties() != null && participant.properties().shirtNumber() != null)
                playerItem = playerItem.shirtNumber(participant.properties().shirtNumber());
            players.add(playerItem.build());
        }


        // The reversal puts the last substitution first, matching the reversed substitution rows
        // built by getSubstitutionItems.
        Collections.reverse(players);
        return players;
    }

    /**
     * Returns a new, changeable list even when data is missing, so buildStatTarget can append to
     * it; the output follows line-up order.
     */
    private List<PlayerItem> getSidePlayers(LineupSide side) {
        List<ChannelItem> participants = null;
        List<Participant2> lineUpPlayers = null;
        if (side == LineupSide.HOME_SIDE && matchDetail.homeLineUp() != null) {
            participants = matchDetail.homeLineUp().participants();
            lineUpPlayers = matchDetail.homeLineUp().lineUp();
        } else if (side == LineupSide.AWAY_SIDE && matchDetail.awayLineUp() != null) {
            participants = matchDetail.awayLineUp().participants();
            lineUpPlayers = matchDetail.awayLineUp().lineUp();
        }
        if (lineUpPlayers == null || participants == null) return new ArrayList<>();
        List<PlayerItem> players = new ArrayList<>();

        for (Participant2 lineUpPlayer : lineUpPlayers) {

            for (ChannelItem participant : participants) {
                // Every participant with a matching id adds an item, so duplicate participant ids
                // yield duplicate players, and entries with no id or no match yield none.
                if (lineUpPlayer.id() != null && lineUpPlayer.id().equals(participant.id())) {

                    players.add(createLineUpPlayer(lineUpPlayer, participant));

                }
            }
        }
        return players;
    }

    /**
     * Names come from the line-up entry and the id, image, target and position come from the
     * participant; the shirt number is added only when the participant has properties and a
     * number.
     */
    private PlayerItem createLineUpPlayer(Participant2 lineUpPlayer, ChannelItem participant) {
        PlayerBasic basic = PlayerBasic.builder()
                .id(participant.id())
                .name(NamedItem.builder().fullName(lineUpPlayer.name()).shortName(lineUpPlayer.shortName()).build())
                .imageUrl(participant.imageUrl())
                .target(participant.target())
                .isUserCountry(false).build();
        PlayerItem playerItem = PlayerItem.builder().order(0d).playerBasic(basic).position(participant.position()).build();

        if (participant.properties() != null && participant.properties().shirtNumber() != null)
            playerItem = playerItem.toBuilder().shirtNumber(participant.properties().shirtNumber()).build();
        return playerItem;
    }

    /**
     * Builds the away list with the same section order and rules as getHomeData, reading the away
     * line-up.
     */
    public List<HasEventType> getAwayData() {
        List<HasEventType> items = new ArrayList<>();
        if (matchDetail.awayLineUp() != null) {

            LineUp awayLineUp = matchDetail.awayLineUp();
            if (awayLineUp.lineUp() != null) {
                FormationItem formationItem = (FormationItem) getLineUpItem(LineupSide.AWAY_SIDE);
                if (matchDetail.hasStat()) formationItem.setMatchPlayerStatTarget(buildStatTarget());
                items.add(formationItem);
                items.add(new AdsLineupItem());
            } else items.add(new AdsLineupItem());

            if (awayLineUp.starterPlayers() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_starters)));
                items.addAll(createPlayerItems(awayLineUp.starterPlayers(), LineupSide.AWAY_SIDE, true));
            }
            if (awayLineUp.coach() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_coach)));
                items.addAll(createPlayerItems(awayLineUp.coach(), LineupSide.AWAY_SIDE, false));
            }
            if (awayLineUp.subs() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_substitution)));
                items.addAll(getSubstitutionItems(awayLineUp.subs(), LineupSide.AWAY_SIDE));
            }
            if (awayLineUp.bench() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_bench)));
                items.addAll(createPlayerItems(awayLineUp.bench(), LineupSide.AWAY_SIDE, true));
            }

            if (awayLineUp.missingPlayer() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_missing_players)));
                items.addAll(createPlayerItems(awayLineUp.missingPlayer(), LineupSide.AWAY_SIDE, true));
            }

            if (awayLineUp.willNotPlay() != null) {
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_will_not_play)));
                items.addAll(createPlayerItems(awayLineUp.willNotPlay(),LineupSide.AWAY_SIDE, true));
            }

            if( awayLineUp.doubtFull() != null){
                items.add(createHeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_missing_players)));
                items.addAll(createPlayerItems(awayLineUp.doubtFull(),LineupSide.AWAY_SIDE, true));
            }


        }
        return items;
    }

    /**
     * Builds one substitution row per substitution, with the incoming player as the main name and
     * the outgoing player as the second name.
     */
    private List<HasEventType> getSubstitutionItems(
            List<Substitution> substitutions,
            LineupSide side) {
        List<HasEventType> items = new ArrayList<>();
        for (Substitution substitution : substitutions) {
            Player2 inPlayer = substitution.inPlayer();
            Player2 outPlayer = substitution.outPlayer();
            String imageUrl = "", name = "", inShirtNumber = "", outShirtNumber = "", secondName = "";
            PageElement target = null;
            ChannelItem translatedInPlayer = null;
            // A matched participant supplies the image, shirt number, name and target of the
            // incoming player; without an id or a match, only the name from the substitution is
            // used and the other fields stay empty.
            if (inPlayer != null) {
                if (inPlayer.id() != null) {
                    ChannelItem participant = findParticipant(inPlayer.id(), side);
                    if (participant != null) {

                        translatedInPlayer = participant;
                        imageUrl = participant.imageUrl();
                        // A matched participant must have non-null properties here, unlike in
                        // createPlayerItems, which checks for them.
                        if (participant.properties().shirtNumber() != null)
                            inShirtNumber = "" + participant.properties().shirtNumber();
                        name = participant.name();
                        target = participant.target();
                    } else name = inPlayer.name();
                } else name = inPlayer.name();
            }
            if (outPlayer != null) {
                if (outPlayer.id() != null) {
                    ChannelItem participant = findParticipant(outPlayer.id(), side);
                    if (participant != null) {
                        if (participant.properties().shirtNumber() != null)
                            outShirtNumber = "" + participant.properties().shirtNumber();
                        secondName = participant.name();
                    } else secondName = outPlayer.name();
                } else secondName = outPlayer.name();
            }
            // Incident ids on the substitution are resolved against the same side's incidents.
            List<Incident2> incidents = getIncidents(substitution.incidents(), side);
            // buildStatTarget runs once per row, so each substitution row holds its own newly
            // built stat target for both sides.
            items.add(new PlayerSubItem(
                    target,
                    imageUrl,
                    inShirtNumber,
                    outShirtNumber,
                    name,
                    secondName,
                    substitution.minute(),
                    incidents,
                    buildStatTarget(),
                    translatedInPlayer
            ));
        }
        // The reversal shows the substitutions last-first.
        Collections.reverse(items);
        return items;
    }

    private HasEventType createHeaderItem(String title) {
        return new TitleItem(title);
    }


    /**
     * Builds one display row per line-up entry; insets decides whether a matched player keeps the
     * participant's navigation target.
     */
    private List<HasEventType> createPlayerItems(List<Participant2> lineUpPlayers, LineupSide side,boolean insets) {
        List<HasEventType> items = new ArrayList<>();
        PageElement target = null;
        String imageUrl = "", name = "", shirtNumber = "", subType = "", id = "";
        ChannelItem participant;
        List<Incident2> incidents;

        for (Participant2 lineUpPlayer : lineUpPlayers) {
            // Fields are reset on each pass so values from the previous player do not carry over;
            // name is set on every branch instead.
            target = null;
            imageUrl = "";
            shirtNumber = "";
            subType = "";
            id = "";
            participant = findParticipant(lineUpPlayer.id(), side);
            incidents = getIncidents(lineUpPlayer.incidentIds(), side);
            if (participant != null) {
                if(insets){
                    target = participant.target();
                }
                if (participant.properties() != null && participant.properties().shirtNumber() != null)
                    shirtNumber = "" + participant.properties().shirtNumber();

                // A non-empty short name wins, then a non-empty full name, then the line-up
                // entry's name: a participant with short name "" and name "Ana Ruiz" shows "Ana
                // Ruiz".
                if(participant.shortName() != null && !participant.shortName().equals("")){
                    name = participant.shortName();
                } else if(participant.name() != null && !participant.name().equals("")){
                    name = participant.name();
                }else{
                    name = lineUpPlayer.name();
                }

                id = participant.id();
                imageUrl = participant.imageUrl();
                subType = lineUpPlayer.subtitle();
            } else name = lineUpPlayer.name();

            items.add(new app.lineup.item.PlayerItem(id, imageUrl, shirtNumber, name, subType, incidents, target));
        }

        return items;
    }


    /**
     * Returns incidents in the order of the given ids; an id with no match adds nothing and a
     * repeated id adds the incident again. The side's line-up must be non-null whenever ids is
     * non-null.
     */
    private List<Incident2> getIncidents(List<String> ids, LineupSide side) {
        List<Incident2> incidents = new ArrayList<>();
        if (side == LineupSide.HOME_SIDE && ids != null) {
            for (String id : ids) {
                if (matchDetail.homeLineUp().incidents() != null) {
                    for (Incident2 incident2 : matchDetail.homeLineUp().incidents()) {
                        if (id.equals(incident2.id())) {
                            incidents.add(incident2);
                        }
                    }
                }
            }
        }
        if (side == LineupSide.AWAY_SIDE && ids != null) {
            for (String id : ids) {
                if (matchDetail.awayLineUp().incidents() != null) {
                    for (Incident2 incident2 : matchDetail.awayLineUp().incidents()) {
                        if (id.equals(incident2.id())) {
                            incidents.add(incident2);
                        }
                    }
                }
            }
        }
        return incidents;
    }

    /**
     * Returns the first participant on the side whose id equals partId, or null; the side's
     * line-up must be non-null, and each participant checked must have a non-null id.
     */
    private ChannelItem findParticipant(String partId, LineupSide side) {
        if (partId == null) return null;
        if (side == LineupSide.HOME_SIDE && matchDetail.homeLineUp().participants() != null) {
            for (ChannelItem participant : matchDetail.homeLineUp().participants()) {
                if (participant.id().equals(partId)) return participant;
            }
        }
        if (side == LineupSide.AWAY_SIDE && matchDetail.awayLineUp().participants() != null) {
            for (ChannelItem participant : matchDetail.awayLineUp().participants()) {
                if (participant.id().equals(partId)) return participant;
            }
        }
        return null;
    }


    /**
     * Defaults to formation "-" and empty lists, so a missing line-up or field gives a formation
     * item with no players rather than a failure.
     */
    private HasEventType createLineUpItem(LineupSide side) {

        List<ChannelItem> participants = new ArrayList<>();
        List<Participant2> lineUpPlayers = new ArrayList<>();
        String formation = "-";

        if (side == LineupSide.HOME_SIDE && matchDetail.homeLineUp() != null) {
            if (matchDetail.homeLineUp().formation() != null)
                formation = matchDetail.homeLineUp().formation();
            if (matchDetail.homeLineUp().participants() != null)
                participants = matchDetail.homeLineUp().participants();
            if (matchDetail.homeLineUp().lineUp() != null)
                lineUpPlayers = matchDetail.homeLineUp().lineUp();
        } else if (side == LineupSide.AWAY_SIDE && matchDetail.awayLineUp() != null) {
            if (matchDetail.awayLineUp().formation() != null)
                formation = matchDetail.awayLineUp().formation();
            if (matchDetail.awayLineUp().participants() != null)
                participants = matchDetail.awayLineUp().participants();
            if (matchDetail.awayLineUp().lineUp() != null)
                lineUpPlayers = matchDetail.awayLineUp().lineUp();
        }

        List<ParticipantSummary> players = new ArrayList<>();

        for (Participant2 lineUpPlayer : lineUpPlayers) {

            for (ChannelItem participant : participants) {
                if (lineUpPlayer.id() != null && lineUpPlayer.id().equals(participant.id())) {

                    List<Incident2> incidents = getIncidents(lineUpPlayer.incidentIds(), side);
                    String shirtNumber = "";
                    // Each matched participant must have non-null properties, since both the shirt
                    // number and the position are read from them.
                    if (participant.properties().shirtNumber() != null)
                        shirtNumber = "" + participant.properties().shirtNumber();
                    players.add(
                            ParticipantSummary.builder()
                                    .id(participant.id())
                                    .imageUrl(participant.imageUrl())
                                    .incidentsList(incidents)
                                    .name(lineUpPlayer.name())
                                    .shortName(participant.shortName())
                                    .type(participant.type())
                                    .position(participant.properties().position())
                                    .shirtNumber(shirtNumber)
                                    .targetUrl(participant.target())
                                    .positionName(participant.position())
                                    .build());
                }
            }
        }

        // The players keep line-up order, with one summary for each matching participant.
        Lineup lineup = Lineup.builder().formation(formation).players(players
        ).build();

        return new FormationItem(lineup, side);
    }


    /**
     * Only delegates; getHomeData and getAwayData call this name.
     */
    private HasEventType getLineUpItem(LineupSide side) {
        return createLineUpItem(side);
    }

    /**
     * isPaginated is passed through unchanged to the header row.
     */
    private HasEventType createTeamNamesItem(boolean isPaginated) {
        return new MatchRow(matchDetail.homeLineUp().teamName(),
                matchDetail.awayLineUp().teamName(), isPaginated);
    }
}
