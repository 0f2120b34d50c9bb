/*
 * Immutable holder behind SmPlayerProfile that stores the player item and the profile entry list,
 * either of which may be null. equals accepts any SmPlayerProfile and compares through its
 * accessors null-safely. hashCode mixes both fields with the multiply-by-1000003 and XOR scheme,
 * which keeps it consistent with equals.
 */
package app.player;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;

abstract class SmPlayerProfileValue extends SmPlayerProfile {

    private final PlayerItem smPlayerInfo;
    private final List<KeyValueInfo> personalProfiles;

    SmPlayerProfileValue(PlayerItem smPlayerInfo,
                         List<KeyValueInfo> personalProfiles) {
        this.smPlayerInfo = smPlayerInfo;
        // The list reference is stored as given, with no copy, so later changes to the caller's
        // list show through this object.
        this.personalProfiles = personalProfiles;
    }

    @SerializedName("sm_player")
    @Override
    public PlayerItem smPlayer() {
        return smPlayerInfo;
    }

    @SerializedName("personal_profile")
    @Override
    public List<KeyValueInfo> personalProfile() {
        return personalProfiles;
    }

    @Override
    public String toString() {
        return "SMPlayerProfile{"
                + "smPlayer=" + smPlayerInfo + ", "
                + "personalProfile=" + personalProfiles
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SmPlayerProfile) {
            SmPlayerProfile that = (SmPlayerProfile) o;
            return ((this.smPlayerInfo == null) ? (that.smPlayer() == null) : this.smPlayerInfo.equals(that.smPlayer()))
                    && ((this.personalProfiles == null) ? (that.personalProfile() == null) : this.personalProfiles.equals(that.personalProfile()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0. With both fields null the result is 1000003 * 1000003
        // wrapped to int, which is -721379959.
        h ^= (smPlayerInfo == null) ? 0 : this.smPlayerInfo.hashCode();
        h *= 1000003;
        h ^= (personalProfiles == null) ? 0 : this.personalProfiles.hashCode();
        return h;
    }
}
