/*
 * Serializable pair of a timestamp and an int state; Gson writes recordTimeInMillis under the key
 * timeInMillis.
 */
package ad.tracking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordState implements Serializable {

    @SerializedName("timeInMillis")
    private long recordTimeInMillis;

    /**
     * No range check is made, and an unset state reads as 0.
     */
    @SerializedName("state")
    private int state;

    public long getRecordTimeInMillis() {
        return recordTimeInMillis;
    }

    public int getState() {
        return state;
    }

    public void setRecordTimeInMillis(long recordTimeInMillis) {
        this.recordTimeInMillis = recordTimeInMillis;
    }

    public void setState(int state) {
        this.state = state;
    }

}
