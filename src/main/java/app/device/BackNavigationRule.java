/*
 * Gson model of one back-navigation rule: an integer type plus an integer percentage, both boxed
 * so a missing JSON key leaves them null.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Правило навигации по кнопке Back Навигация.
 **/
public class BackNavigationRule implements Serializable{

    public static final int TYPE_DISABLE_BACK = 1;

    /**
     * Тип правила.
     **/
    @SerializedName("type")
    private Integer type;

    /**
     * Read from JSON key skipStartPercentage; no range check is applied to this value here.
     */
    @SerializedName("skipStartPercentage")
    private Integer skipStartPercentage;

    public Integer getSkipStartPercentage() {
        return skipStartPercentage;
    }

    public Integer getType() {
        return type;
    }

    public void setSkipStartPercentage(Integer skipStartPercentage) {
        this.skipStartPercentage = skipStartPercentage;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
