/*
 * Flow subclass for type 0 that performs no action but can carry an app response string read from
 * JSON.
 */
package flow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;

public class NoOpFlow extends Flow {

    @SerializedName(
            alternate = {"app_response", "appResponse"},
            value = "a_r"
    )
    private String appResponse;

    /**
     * Gson can use this no-arg constructor, so the fixed title, description and empty immutable
     * maps stay unless the JSON supplies its own values.
     */
    public NoOpFlow(){
        super(TYPE_NO_OP, "No Operation", "No Operation Flow", "", "", Collections.emptyMap(), Collections.emptyMap(), false);
    }

    private NoOpFlow(Parcel in) {
        super(in);
    }

    public String getAppResponse(){
        return appResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

   /**
    * Rebuilds the object through the Flow Parcel constructor, so its maps come back as mutable
    * HashMaps.
    */
   public  static final Parcelable.Creator<NoOpFlow> CREATOR = new Parcelable.Creator<NoOpFlow>() {
        @Override
        public NoOpFlow createFromParcel(Parcel in) {
            return new NoOpFlow(in);
        }

        @Override
        public NoOpFlow[] newArray(int size) {
            return new NoOpFlow[size];
        }
    };
}
