/*
 * Turns JSON match push messages into updated match items for a live-data message pipeline.
 * parseMessage decodes the raw string, getMessageType and messageSendTimeMillis read fields of the
 * decoded notification, and processMessage applies the pushed score to a copy of the current item.
 * buildScoreUpdate converts the payload into a MatchRow carrying scores, penalties, status and any
 * incident, or returns null when either side's score is missing, and in that case the old item
 * comes back unchanged with a false flag.
 */
package app.matchpush;

import app.livedata.MessageProcessor;

import app.push2.MatchPushNotification;
import app.push2.MatchPushPayload;

import android.util.Pair;

import app.match.Match;
import app.match.MatchRow;

import incident.IncidentType;

import com.fenvidor.smx.content.matchrow.MatchStatus;
import com.lanravia.medal.universe.smmatch.MatchUpdater;

import sports.model.Incident2;

import app.network.SwordSystem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.sports.TeamScore;

import app.model3.MatchItem;

public final class MatchPushProcessor implements MessageProcessor<MatchItem, MatchPushNotification> {

    @Override
    public MatchPushNotification parseMessage(Object message) throws Exception {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The message must be a JSON string; any other object fails the cast with a
        // ClassCastException.
        return SwordSystem.get().gson().fromJson((String) message, MatchPushNotification.class);
    }

    @Override
    public Pair<Boolean, MatchItem> processMessage(MatchItem oldData, MatchPushNotification matchPush) {
        Intrinsics.checkParameterIsNotNull(oldData, "oldData");
        Intrinsics.checkParameterIsNotNull(matchPush, "matchPush");
        MatchPushPayload payload = matchPush.getPayload();
        // A null row means the push has no usable score, so nothing is updated and the flag is
        // false.
        MatchRow scoreUpdate = buildScoreUpdate(payload);
        if (scoreUpdate == null) {
            return new Pair<>(false, oldData);
        }
        // Serializing and re-parsing with the same Gson instance builds a new object, so the
        // updater works on that copy instead of on oldData.
        MatchItem matchItem = SwordSystem.get().gson().fromJson(SwordSystem.get().gson().toJson(oldData), MatchItem.class);
        MatchUpdater matchUpdater = MatchUpdater.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(matchItem, "lastDataWithNewReference");
        // The updater decides both the returned flag and the returned item.
        return matchUpdater.updateMatchInfo(matchItem, scoreUpdate);
    }

    @Override
    public String getMessageType(MatchPushNotification parseMessage) {
        Intrinsics.checkParameterIsNotNull(parseMessage, "parseMessage");
        return parseMessage.getType();
    }

    @Override
    public long messageSendTimeMillis(MatchPushNotification message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        return message.getSendTime();
    }

    // Returns null unless both the away and the home score are present.
    private final MatchRow buildScoreUpdate(MatchPushPayload matchPushPayload) {
        Match match = new Match();
        if (matchPushPayload.getScore() == null) {
            return null;
        }
        // Both sides need a non-null score object and a non-null score string before anything is
        // parsed; any gap falls through to the final null.
        if (matchPushPayload.getScore().awayScore() != null) {
            TeamScore awayScore = matchPushPayload.getScore().awayScore();
            if (awayScore == null) {
                Intrinsics.throwNpe();
            }
            if (awayScore.score() != null && matchPushPayload.getScore().homeScore() != null) {
                TeamScore homeScore = matchPushPayload.getScore().homeScore();
                if (homeScore == null) {
                    Intrinsics.throwNpe();
                }
                if (homeScore.score() != null) {
                    TeamScore awayScore2 = matchPushPayload.getScore().awayScore();
                    if (awayScore2 == null) {
                        Intrinsics.throwNpe();
                    }
                    String score = awayScore2.score();
                    if (score == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(score, "payload.score.awayScore()!!.score()!!");
                    // Scores are parsed with Integer.parseInt, so a non-numeric string such as
                    // "2a" throws NumberFormatException instead of returning null; for example,
                    // away "2" and home "1" give 2 and 1.
                    match.setAwayScore(Integer.parseInt(score));
                    TeamScore awayScore3 = matchPushPayload.getScore().awayScore();
                    if (awayScore3 == null) {
                        Intrinsics.throwNpe();
                    }
                    String penaltyScore = awayScore3.penaltyScore();
                    // Penalty scores are optional: a missing value is stored as null, and a
                    // present one is parsed like the main score.
                    match.setAwayPenaltiesScore(penaltyScore != null ? Integer.valueOf(Integer.parseInt(penaltyScore)) : null);
                    TeamScore homeScore2 = matchPushPayload.getScore().homeScore();
                    if (homeScore2 == null) {
                        Intrinsics.throwNpe();
                    }
                    String score2 = homeScore2.score();
                    if (score2 == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(score2, "payload.score.homeScore()!!.score()!!");
                    match.setHomeScore(Integer.parseInt(score2));
                    TeamScore homeScore3 = matchPushPayload.getScore().homeScore();
                    if (homeScore3 == null) {
                        Intrinsics.throwNpe();
                    }
                    String penaltyScore2 = homeScore3.penaltyScore();
                    match.setHomePenaltiesScore(penaltyScore2 != null ? Integer.valueOf(Integer.parseInt(penaltyScore2)) : null);
                    // The status and its time are copied straight from the payload without
                    // parsing.
                    match.setStatusStarTime(matchPushPayload.getTime_status());
                    match.setStatus(matchPushPayload.getStatus());
                    // The row is keyed by the payload's push id.
                    MatchRow matchRow = new MatchRow(matchPushPayload.getPushId(), match);
                    Incident2 incident = matchPushPayload.getIncident();
                    if (incident != null) {
                        // An incident goes to the penalty list only when it is a penalty incident
                        // and the match status is the penalty status at the same time; for
                        // example, a penalty incident during normal play lands in the incident
                        // list. Either list holds just that one incident.
                        if (Intrinsics.areEqual(incident.type(), IncidentType.PENALTY.getValue()) && Intrinsics.areEqual(matchPushPayload.getStatus(), MatchStatus.PENALTY.getKey())) {
                            matchRow.penalty = CollectionsKt.mutableListOf(matchPushPayload.getIncident());
                        } else {
                            matchRow.incident = CollectionsKt.mutableListOf(matchPushPayload.getIncident());
                        }
                    }
                    return matchRow;
                }
            }
        }
        return null;
    }
}
