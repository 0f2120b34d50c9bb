/*
 * Gson model of a vibration setting made of a list of long values as the pattern and a start delay
 * in seconds.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Конфигурация вибрации.
 **/
public class VibrationConfig implements Serializable {

    /**
     * Паттерн вибрации
     **/
    @SerializedName("pattern")
    private List<Long> pattern;

    /**
     * Задержка в секундах перед запуском вибрации.
     **/
    @SerializedName("vibrationStartMomentInSeconds")
    private double vibrationStartMomentInSeconds;

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<Long> getPattern() {
        return pattern;
    }
    /**
     * Primitive double, so a missing JSON key yields 0.0 rather than null.
     */
    public double getVibrationStartMomentInSeconds() {
        return vibrationStartMomentInSeconds;
    }

    public void setPattern(List<Long> pattern) {
        this.pattern = pattern;
    }
    public void setVibrationStartMomentInSeconds(double vibrationStartMomentInSeconds) {
        this.vibrationStartMomentInSeconds = vibrationStartMomentInSeconds;
    }
}
