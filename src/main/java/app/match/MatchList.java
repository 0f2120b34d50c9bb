/*
 * Describes a parsed list of match rows together with a pull trigger, under the Gson keys
 * pull_trigger and elements.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MatchList {

    /**
     * Builds the adapter with PullTrigger.create(false, 300) as its default pulling trigger.
     */
    public static TypeAdapter<MatchList> adapter(Gson gson) {
        return new ElementsConfigValue.ElementsConfigTypeAdapter(gson).setDefaultPullingTrigger(PullTrigger.create(false, 300));
    }

    @SerializedName("pull_trigger")
    public abstract PullTrigger pullingTrigger();

    @SerializedName("elements")
    public abstract List<MatchRow> matchRowList();


}
