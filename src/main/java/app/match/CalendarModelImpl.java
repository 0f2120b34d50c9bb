/*
 * Immutable value pairing the list of match groups with the pull-trigger settings, exposed to Gson
 * as "groups" and "refresh_config". Both values are required: the constructor and each builder
 * setter throw NullPointerException on null. build() throws IllegalStateException naming every
 * property that was never set. toBuilder() seeds a Builder from an existing config, so a caller
 * can replace one value and rebuild into a GroupsConfigValue.
 */
package app.match;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class CalendarModelImpl extends GroupsConfig {

    private final List<MatchGroup> matchGroups;
    private final PullTrigger pullTrigger;

    /**
     * The checks run in field order, so when both arguments are null the exception names
     * matchGroups.
     */
    CalendarModelImpl(List<MatchGroup> matchGroups, PullTrigger pullTrigger) {
        if (matchGroups == null) {
            throw new NullPointerException("Null matchGroups");
        }
        this.matchGroups = matchGroups;
        if (pullTrigger == null) {
            throw new NullPointerException("Null pullTrigger");
        }
        this.pullTrigger = pullTrigger;
    }

    @SerializedName("groups")
    @Override
    public List<MatchGroup> matchGroups() {
        return matchGroups;
    }

    @SerializedName("refresh_config")
    @Override
    public PullTrigger pullTrigger() {
        return pullTrigger;
    }

    @Override
    public String toString() {
        return "CalendarModel{"
                + "matchGroups=" + matchGroups + ", "
                + "pullTrigger=" + pullTrigger
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any GroupsConfig with an equal groups list and an equal trigger is equal, whatever its
        // concrete class. No null checks are needed because both fields are non-null by
        // construction.
        if (o instanceof GroupsConfig) {
            GroupsConfig that = (GroupsConfig) o;
            return (this.matchGroups.equals(that.matchGroups()))
                    && (this.pullTrigger.equals(that.pullTrigger()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h = ((1 * 1000003) ^ groupsHash) * 1000003 ^ triggerHash. List equality and hashing
        // depend on element order, so the same groups in another order give a different config.
        int h = 1;
        h *= 1000003;
        h ^= this.matchGroups.hashCode();
        h *= 1000003;
        h ^= this.pullTrigger.hashCode();
        return h;
    }

    @Override
    public GroupsConfig.GroupsConfigBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends GroupsConfig.GroupsConfigBuilder {
        private List<MatchGroup> matchGroups;
        private PullTrigger pullTrigger;
        Builder() {
        }
        private Builder(GroupsConfig source) {
            this.matchGroups = source.matchGroups();
            this.pullTrigger = source.pullTrigger();
        }
        @Override
        public GroupsConfig.GroupsConfigBuilder matchGroups(List<MatchGroup> matchGroups) {
            if (matchGroups == null) {
                throw new NullPointerException("Null matchGroups");
            }
            this.matchGroups = matchGroups;
            return this;
        }
        @Override
        public GroupsConfig.GroupsConfigBuilder pullTrigger(PullTrigger pullTrigger) {
            if (pullTrigger == null) {
                throw new NullPointerException("Null pullTrigger");
            }
            this.pullTrigger = pullTrigger;
            return this;
        }
        @Override
        public GroupsConfig build() {
            // Example: a fresh Builder with only pullTrigger set fails with "Missing required
            // properties: matchGroups". With neither set, the message ends " matchGroups
            // pullTrigger".
            String missing = "";
            if (this.matchGroups == null) {
                missing += " matchGroups";
            }
            if (this.pullTrigger == null) {
                missing += " pullTrigger";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new GroupsConfigValue(
                    this.matchGroups,
                    this.pullTrigger);
        }
    }
}
