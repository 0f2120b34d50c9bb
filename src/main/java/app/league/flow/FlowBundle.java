/*
 * Holds a list of flows, a description and a retry flag, filled either by Gson, which accepts a
 * short or a long JSON key for each field, or by Android parceling. writeToParcel and the private
 * Parcel constructor must keep the same field order: flow count, each flow, description, then
 * retryable as an int.
 */
package app.league.flow;

import flow.model.Flow;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowBundle implements Parcelable {

    public static final Creator<FlowBundle> CREATOR = new Creator<FlowBundle>() {
        @Override
        public FlowBundle createFromParcel(Parcel source) {
            return new FlowBundle(source);
        }

        @Override
        public FlowBundle[] newArray(int size) {
            return new FlowBundle[size];
        }
    };

    @SerializedName(value = "f", alternate = "flows")
    private List<Flow> flows;
    @SerializedName(value = "d", alternate = "description")
    private String description;
    @SerializedName(value = "r", alternate = "retryable")
    private boolean retryable;

    public FlowBundle() {
        // empty constructor
    }

    /**
     * Reads in the exact order writeToParcel writes. The count written first tells how many flows
     * follow, and FlowBundle's class loader is used to rebuild each one.
     */
    private FlowBundle(Parcel in) {
        this.flows = new ArrayList<>();
        final int len = in.readInt();
        for (int i = 0; i < len; i++) {
            final Flow flowHolder = in.readParcelable(this.getClass().getClassLoader());
            this.flows.add(flowHolder);
        }
        this.description = in.readString();
        this.retryable = in.readInt() > 0;
    }

    public boolean isRetryable() {
        return retryable;
    }

    /**
     * Replaces a missing description with an empty string and stores it, so callers and the parcel
     * never see null.
     */
    public String getDescription() {
        if (this.description == null) {
            this.description = "";
        }
        return this.description;
    }

    public FlowBundle addFlow(Flow flowHolder) {
        if (this.flows == null) {
            this.flows = new ArrayList<>();
        }
        this.flows.add(flowHolder);
        return this;
    }

    /**
     * A null list yields an empty immutable list that is not stored, so adding to it fails. Use
     * addFlow instead, which creates the backing list.
     */
    public List<Flow> getFlows() {
        if (this.flows == null) {
            return Collections.emptyList();
        }
        return this.flows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.flows == null) {
            this.flows = new ArrayList<>();
        }
        dest.writeInt(this.flows.size());
        for (final Flow flow : this.flows) {
            dest.writeParcelable(flow, flags);
        }
        dest.writeString(this.getDescription());
        dest.writeInt(this.retryable ? 1 : 0);
    }

}
