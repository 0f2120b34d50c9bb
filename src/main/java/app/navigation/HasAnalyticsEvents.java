/*
 * Exposes a list of analytics events, serialized under the short key e_e.
 */
package app.navigation;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

public interface HasAnalyticsEvents {
    @SerializedName(alternate = "events", value = "e_e")
    List<Event> events();
}
