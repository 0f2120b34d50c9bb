/*
 * Gson-mapped push message body holding an action type, the item id, a map of channels, a type
 * string and a list position, with a getter and setter for each.
 */
package app.push3;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PushPayload {

    @SerializedName("actionType")
    private String actionType;
    /**
     * The item id is carried under the JSON key channelId.
     */
    @SerializedName("channelId")
    private String itemId;
    @SerializedName("channels")
    private Map<String, String> channels;
    @SerializedName("type")
    private String type;

    /**
     * Stays 0 when the four-argument constructor is used, unless Gson or setPosition sets it.
     */
    @SerializedName("position")
    private int position;


    public PushPayload(String actionType, String itemId, Map<String, String> channels, String type) {
        this.actionType = actionType;
        this.itemId = itemId;
        this.channels = channels;
        this.type = type;
    }

    public PushPayload(String actionType, String itemId, Map<String, String> channels, String type, int position) {
        this.actionType = actionType;
        this.itemId = itemId;
        this.channels = channels;
        this.type = type;
        this.position = position;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Map<String, String> getChannels() {
        return channels;
    }

    public void setChannels(Map<String, String> channels) {
        this.channels = channels;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
