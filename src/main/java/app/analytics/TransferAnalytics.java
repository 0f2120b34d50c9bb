/*
 * Logs like and dislike votes on transfers to Firebase Analytics under the "favorite" event name.
 * Each method asks the injected provider for a base bundle from a type code, a vote action from
 * BellKeyFormatter.VoteAction and a place string. It then adds the transfer and player ids, plus
 * the team id for team votes. Type 1 with "transfer_team" is a vote seen from a team, and type 2
 * with "transfer_player" is a vote seen from a player.
 */
package app.analytics;

import app.analytics5.BellKeyFormatter;
import app.analytics5.AnalyticsBundle;
import app.analytics5.LikeTracker;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class TransferAnalytics implements LikeTracker {
    /**
     * The unchecked cast drops the wildcards; calls pass two Integers and a String.
     */
    private final Function3<Integer, Integer, String, AnalyticsBundle> provider;

    public TransferAnalytics(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = (Function3) ((Function3<?, ?, ?, ?>) bundleProvider);
    }

    @Override
    public void likeInTeam(String transferId, String playerId, String teamId) {
        // With TypeActionBundleFactory from AnalyticsHub this gives type=1, the action from
        // VoteAction's LIKE, and location="transfer_team".
        AnalyticsBundle bundle = this.provider.invoke(1, BellKeyFormatter.VoteAction.INSTANCE.getLIKE(), "transfer_team");
        bundle.putString("transferId", transferId);
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void likeInPlayer(String transferId, String playerId) {
        AnalyticsBundle bundle = this.provider.invoke(2, BellKeyFormatter.VoteAction.INSTANCE.getLIKE(), "transfer_player");
        bundle.putString("transferId", transferId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void disLikeInTeam(String transferId, String playerId, String teamId) {
        AnalyticsBundle bundle = this.provider.invoke(1, BellKeyFormatter.VoteAction.INSTANCE.getDESLIKE(), "transfer_team");
        bundle.putString("transferId", transferId);
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void disLikeInPlayer(String transferId, String playerId) {
        // A dislike from a player: type 2, VoteAction's DESLIKE value, and no teamId key.
        AnalyticsBundle bundle = this.provider.invoke(2, BellKeyFormatter.VoteAction.INSTANCE.getDESLIKE(), "transfer_player");
        bundle.putString("transferId", transferId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }
}
