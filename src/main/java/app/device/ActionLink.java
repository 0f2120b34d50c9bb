/*
 * Serializable Gson model pairing an integer link type with a URL string; both are object types,
 * so each stays null when the JSON omits its key.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Ссылка действий.
 **/
public class ActionLink implements Serializable {

    /**
     * Value to compare with getType; the getter returns a boxed Integer, so check for null before
     * unboxing.
     */
    public static final int TYPE_WEB_VIEW = 1; //Встроенный web-вид

    /**
     * Тип ссылки действия.
     **/
    @SerializedName("type")
    private Integer type;

    /**
     * Ссылка действия.
     **/
    @SerializedName("actionUrl")
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
