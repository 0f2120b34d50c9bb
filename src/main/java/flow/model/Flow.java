/*
 * Base model for a server-described flow: a numeric type, display text, a default flag, and string
 * maps of headers and parameters for a later POST. Gson reads it through FlowDeserializer, which
 * picks a concrete subclass by type. Instances move between Android components as Parcelables, and
 * the read order in the Parcel constructor must mirror writeToParcel field for field.
 */
package flow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.json.UsesSerializer;

import java.util.HashMap;
import java.util.Map;

@UsesSerializer(FlowDeserializer.class)
public class Flow implements Parcelable {
    /**
     * Type codes matched by FlowDeserializer; they are not contiguous, so codes such as 3, 7 or 9
     * are rejected there as unknown.
     */
    public static final int TYPE_NO_OP = 0;
    public static final int TYPE_OTP = 1;
    public static final int TYPE_CONSENT = 2;
    public static final int TYPE_TALVEDOR = 4;
    public static final int TYPE_MPL = 5;
    public static final int TYPE_TALVEDOR_CLASSIC = 6;
    public static final int TYPE_TPAY = 8;
    public static final int TYPE_IN_APP_BILLING = 10;
    public static final int TYPE_MPL_SEP = 20;
    public static final int TYPE_AUTH = 30;

    /**
     * Each field takes a short JSON name as its primary key and a readable name as an alternate,
     * so either spelling fills it.
     */
    @SerializedName(
            alternate = "type",
            value = "t"
    )
    private int type;
    @SerializedName(
            alternate = "title",
            value = "i_t"
    )
    private String title;
    @SerializedName(
            alternate = "description",
            value = "i_d"
    )
    private String description;
    @SerializedName(
            alternate = "message",
            value = "s_msg"
    )
    private String message;
    @SerializedName(
            alternate = "terms",
            value = "i_tc"
    )
    private String terms;
    @SerializedName(
            alternate = {"default_flow", "defaultFlow"},
            value = "b_d"
    )
    private boolean defaultFlow;
    @SerializedName(
            alternate = {"post_headers", "postHeaders"},
            value = "m_ph"
    )
    private Map<String, String> postHeaders;
    @SerializedName(
            alternate = {"post_parameters", "postParameters"},
            value = "m_pp"
    )
    private Map<String, String> postParameters;

    /**
     * Used by Gson and subclasses; the fields keep their defaults, so both maps may be null until
     * writeToParcel replaces them.
     */
    public Flow() {
    }

    public Flow(int type,
                String title,
                String description,
                String message,
                String terms,
                Map<String, String> postHeaders,
                Map<String, String> postParameters,
                boolean defaultFlow) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.message = message;
        this.terms = terms;
        this.defaultFlow = defaultFlow;
        // Null maps become empty HashMaps; maps that are passed in are kept as given, not copied.
        this.postHeaders = null == postHeaders ? new HashMap<>() : postHeaders;
        this.postParameters = null == postParameters ? new HashMap<>() : postParameters;
    }

    protected Flow(Parcel in) {
        type = in.readInt();
        title = in.readString();
        description = in.readString();
        message = in.readString();
        terms = in.readString();
        // The boolean travels as one byte, so any nonzero byte reads as true.
        defaultFlow = in.readByte() != 0;
        postHeaders = new HashMap<>();
        postParameters = new HashMap<>();
        // Each map is a count followed by that many key and value strings; for example, headers
        // {"a":"1"} arrive as 1, "a", "1".
        int headersSize = in.readInt();
        readIntoMap(in, headersSize, postHeaders);
        int paramsSize = in.readInt();
        readIntoMap(in, paramsSize, postParameters);
    }

    /**
     * Reads size pairs in order; a size of zero or less reads nothing and leaves the map empty.
     */
    private void readIntoMap(Parcel in, final int size, Map<String, String> map){
        for(int i = 0; i < size; i++){
            final String key = in.readString();
            final String value = in.readString();
            map.put(key, value);
        }
    }

    public boolean isDefaultFlow() {
        return defaultFlow;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getTerms() {
        return terms;
    }

    public Map<String, String> getPostHeaders() {
        return postHeaders;
    }

    public Map<String, String> getPostParameters() {
        return postParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(message);
        dest.writeString(terms);
        dest.writeByte((byte) (defaultFlow ? 1 : 0));

        // Null maps, possible after the no-arg constructor, are replaced with empty ones here, so
        // a count of 0 is written instead of failing on null.
        if (null == postHeaders) {
            postHeaders = new HashMap<>();
        }
        if (null == postParameters) {
            postParameters = new HashMap<>();
        }

        dest.writeInt(postHeaders.size());
        for(Map.Entry<String, String> entry : postHeaders.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        dest.writeInt(postParameters.size());
        for(Map.Entry<String, String> entry : postParameters.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
