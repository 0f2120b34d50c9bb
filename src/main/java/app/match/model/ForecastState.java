/*
 * Forecast states, each paired with the lowercase string that `getValue` returns for that
 * constant.
 */
package app.match.model;

public enum ForecastState {
    CAN_FORECAST("can_forecast"),
    CANT_FORECAST("cant_forecast"),
    CAN_EDIT_FORECAST("can_edit_forecast"),
    EXACT("exact"),
    WAITING("waiting"),
    CORRECT("correct"),
    INCORRECT("incorrect");

    String value;

    ForecastState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
