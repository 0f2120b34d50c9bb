/*
 * Singleton property handler that sends the current local time from DateUtils.getTime under the
 * key Last_prediction_time each time handle runs. It takes nothing from user stats and has no
 * state to reset.
 */
package app.userstate;

import analytics3.PropertyHandler;
import kotlin.jvm.internal.Intrinsics;

public final class LastPredictionTimeProperty extends PropertyHandler {
    public static final LastPredictionTimeProperty INSTANCE = new LastPredictionTimeProperty();

    @Override
    public String propertyKey() {
        return "Last_prediction_time";
    }

    @Override
    public void handle() {
        sendProperty(DateUtils.getTime());
    }

    @Override
    public void updateProperties(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
    }

    @Override
    public void resetParams() {
    }

    private LastPredictionTimeProperty() {
    }
}
