/*
 * Keeps a three-argument bundle builder supplied at construction; the four like and dislike
 * callbacks for teams and players have empty bodies and send nothing.
 */
package analytics;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LikeTracker implements app.analytics5.LikeTracker {

    private final Function3<Integer, Integer, String, AnalyticsBundle> bundleProvider;

    /**
     * Rejects a null builder up front; the cast narrows the wildcard parameter types to Integer,
     * Integer and String so the field has an exact type.
     */
    public LikeTracker(final Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function3<Integer, Integer, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void likeInTeam(final String teamId, final String teamName, final String locationName) {

    }

    @Override
    public void disLikeInTeam(final String teamId, final String teamName, final String locationName) {

    }

    @Override
    public void likeInPlayer(final String playerId, final String yesOrNo) {

    }

    @Override
    public void disLikeInPlayer(final String playerId, final String locationName) {

    }
}
