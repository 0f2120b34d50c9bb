/*
 * Describes a list of MatchGroup plus a PullTrigger under the JSON keys groups and refresh_config.
 * JSON conversion goes through the adapter in GroupsConfigValue, and toBuilder returns a builder
 * whose build yields a GroupsConfig.
 */
package app.match;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupsConfig {

    public static TypeAdapter<GroupsConfig> adapter(Gson gson) {
        return new GroupsConfigValue.GroupsConfigTypeAdapter(gson);
    }

    @SerializedName("groups")
    public abstract List<MatchGroup> matchGroups();

    @SerializedName("refresh_config")
    public abstract PullTrigger pullTrigger();

    public abstract GroupsConfigBuilder toBuilder();

    public abstract static class GroupsConfigBuilder {
        public abstract GroupsConfigBuilder matchGroups(List<MatchGroup> matchGroups);

        public abstract GroupsConfigBuilder pullTrigger(PullTrigger pullTrigger);

        public abstract GroupsConfig build();
    }
}
