/*
 * Result of a sync step. It extends FlowDescriptor with success and syncRequired flags, which Gson
 * reads under a long or a short key.
 */
package billing;

import com.google.gson.annotations.SerializedName;

import flow.model.FlowDescriptor;

public class SyncResult extends FlowDescriptor {

    @SerializedName(alternate = "sr", value = "sync_required")
    private boolean syncRequired;

    @SerializedName(alternate = "s", value = "success")
    private boolean success;

    /**
     * Both factories clear syncRequired and differ only in success.
     */
    public static SyncResult newSuccess() {
        SyncResult result = new SyncResult();
        result.syncRequired = false;
        result.success = true;
        return result;
    }

    public static SyncResult newFail() {
        SyncResult result = new SyncResult();
        result.syncRequired = false;
        result.success = false;
        return result;
    }

    public boolean success() {
        return success;
    }

    public boolean syncRequired() {
        return syncRequired;
    }
}
