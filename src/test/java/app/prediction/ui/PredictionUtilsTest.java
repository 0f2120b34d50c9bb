package app.prediction.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.match.MatchScore;
import org.junit.Test;

/** When a match's prediction can still be made or changed, and which rows are live. */
public class PredictionUtilsTest {
    @Test
    public void onlyAnOpenForecastOfAMatchNotUnderwayCanBeMade() {
        assertTrue(PredictionUtils.canForecast("NOTSTARTED", new MatchScore("can_forecast", null, null)));
        assertTrue(PredictionUtils.canForecast("SCHEDULED", new MatchScore("can_edit_forecast", 1, 0)));
        assertFalse(PredictionUtils.canForecast("NOTSTARTED", new MatchScore("waiting", 1, 0)));
        assertFalse(PredictionUtils.canForecast("NOTSTARTED", null));
        assertFalse(PredictionUtils.canForecast("inprogress", new MatchScore("can_forecast", null, null)));
    }

    @Test
    public void unknownStatusesCountAsLive() {
        assertTrue(PredictionUtils.isMatchLive("secondHalfStarted"));
        assertTrue(PredictionUtils.isMatchLive("somethingNew"));
        assertFalse(PredictionUtils.isMatchLive("FINAL"));
        assertFalse(PredictionUtils.isMatchLive("POSTPONED"));
    }

    @Test
    public void extraTimeAndDefaultRowsAreApart() {
        assertTrue(PredictionUtils.isExtraMatchRow("extraTimeStarted"));
        assertFalse(PredictionUtils.isExtraMatchRow("extraTimeSecondHalfEnded"));
        assertTrue(PredictionUtils.isDefaultMatchRow("extraTimeSecondHalfEnded"));
        assertFalse(PredictionUtils.isDefaultMatchRow("inprogress"));
    }

    @Test
    public void aForecastCountsOnlyWithBothScores() {
        assertTrue(PredictionUtils.userForecastMatch(new MatchScore("waiting", 2, 0)));
        assertFalse(PredictionUtils.userForecastMatch(new MatchScore("waiting", null, 0)));
        assertFalse(PredictionUtils.userForecastMatch(null));
    }
}
