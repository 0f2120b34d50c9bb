/*
 * Lock describes one lock on a reward package as a status flag and a type string; Gson reads and
 * writes it through the adapter returned by adapter.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Lock implements Parcelable {

    @SerializedName("status")
    public abstract boolean status();

    @SerializedName("type")
    public abstract String type();

    public static TypeAdapter<Lock> adapter(Gson gson) {
        return new RewardPackageStatusType.RewardPackageStatusTypeAdapter(gson);
    }
}
