/*
 * Gson model for a flow's description and app response text, which accept "d" and "app_response"
 * or "a_r" as alternates; the accessors may return null.
 */
package flow.model;

import com.google.gson.annotations.SerializedName;

public class FlowDescriptor {
    @SerializedName(
            alternate = "d",
            value = "description"
    )
    private String descriptionValue;
    @SerializedName(
            alternate = {"app_response", "a_r"},
            value = "appResponse"
    )
    private String appResponseValue;

    public FlowDescriptor() {
    }

    public String description(){
        return this.descriptionValue;
    }

    public String appResponse(){
        return this.appResponseValue;
    }
}
