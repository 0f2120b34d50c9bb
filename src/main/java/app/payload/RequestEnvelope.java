/*
 * Gson request wrapper pairing a list of waterfall items with a client request id.
 */
package app.payload;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestEnvelope {
    /**
     * Starts empty rather than null, so callers can add items straight away.
     */
    @SerializedName("waterfall")
    public List<Object> waterfall = new ArrayList<Object>();
    @SerializedName("clientRequestId")
    public String clientRequestId;

    public RequestEnvelope(int clientRequestId) {
        // The int id is turned into its decimal string, so 42 is serialized as "42".
        this.clientRequestId = clientRequestId + "";
    }

}
