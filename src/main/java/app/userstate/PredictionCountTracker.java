/*
 * Counts predictions recorded locally and reports them, added to the prediction total held in the
 * stored total user properties, under "Total_prediction_insert". userPredicted raises the local
 * count, and handle sums the two parts and sends the result. resetParams zeroes only the local
 * part.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager;
import kotlin.jvm.internal.Intrinsics;

public final class PredictionCountTracker extends PropertyHandler {
    public static final PredictionCountTracker INSTANCE = new PredictionCountTracker();

    private PredictionCountTracker() {
    }

    public final void userPredicted() {
        Integer result;
        // An absent count reads as "0", so the first prediction stores "1"; a non-numeric stored
        // value makes parseInt throw.
        String it = restoreProperty(UserPropertiesManager.ActionTypes.PredictionAction.PREDICTION_COUNT.toString(), "0");
        if (it != null) {
            result = Integer.valueOf(Integer.parseInt(it) + 1);
        } else {
            result = null;
        }
        if (result != null) {
            INSTANCE.storeProperty(UserPropertiesManager.ActionTypes.PredictionAction.PREDICTION_COUNT.toString(), String.valueOf(result.intValue()));
        }
    }

    @Override 
    public void handle() {
        // Example: a stored total of "40" and a local count of "3" send "43".
        int totalCount = totalPredictionCount();
        String it = restoreProperty(UserPropertiesManager.ActionTypes.PredictionAction.PREDICTION_COUNT.toString(), "0");
        Integer valueOf = it != null ? Integer.valueOf(Integer.parseInt(it)) : null;
        if (valueOf == null) {
            Intrinsics.throwNpe();
        }
        sendProperty(String.valueOf(Integer.valueOf(valueOf.intValue() + totalCount).intValue()));
    }

    private final int totalPredictionCount() {
        String predictionCount;
        UserStats totalProperties = UserPropertiesManager.INSTANCE.restoreTotalUserProperties();
        // Missing total properties or a null count contribute 0 rather than failing; a non-numeric
        // count makes parseInt throw.
        if (totalProperties != null && (predictionCount = totalProperties.predictionCount()) != null) {
            Intrinsics.checkExpressionValueIsNotNull(predictionCount, "it");
            return Integer.parseInt(predictionCount);
        }
        return 0;
    }

    @Override 
    public void resetParams() {
        // Zeroes only the local count; the stored total that handle adds is untouched.
        storeProperty(UserPropertiesManager.ActionTypes.PredictionAction.PREDICTION_COUNT.toString(), "0");
    }

    @Override 
    public String propertyKey() {
        return "Total_prediction_insert";
    }

    @Override 
    public void updateProperties(UserStats userProperties) {
        // Stores nothing from the stats; the local count changes only through userPredicted and
        // resetParams.
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
    }
}
