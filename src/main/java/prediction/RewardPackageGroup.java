/*
 * Abstract Parcelable model of a titled group of reward packages, keyed "title" and "packages" in
 * JSON. adapter(Gson) returns a new
 * MatchDetailRewardPackageBase.MatchDetailRewardPackageTypeAdapter for that Gson.
 */
package prediction;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.util.List;

/**
 * Model object holding a titled group of reward packages
 */

public abstract class RewardPackageGroup implements Parcelable {

    @SerializedName(value = "title")
    public abstract String title();

    @SerializedName(value = "packages")
    public abstract List<RewardPackage> rewardPackages();

    public static TypeAdapter<RewardPackageGroup> adapter(Gson gson) {
        return new MatchDetailRewardPackageBase.MatchDetailRewardPackageTypeAdapter(gson);
    }
}
