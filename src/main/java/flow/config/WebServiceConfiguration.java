/*
 * Holds a service url with extra request parameters and extra headers as string maps, and passes
 * them through a Parcel. The no-argument constructor leaves both maps null. Each adder, each
 * getter and writeToParcel create a missing map first, and the Parcel constructor builds both, so
 * callers get no null maps. Getters hand out copies, so changes go only through the add methods.
 */
package flow.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebServiceConfiguration implements Parcelable {

    public static final String SERIALIZED_NAME = "WebServiceConfiguration";

    private String url;
    private Map<String, String> extraParameters;
    private Map<String, String> extraHeaders;

    public WebServiceConfiguration(){
    }

    /**
     * Protected so that subclasses can chain to it. Reads the url, then a count and that many
     * parameter pairs, then a count and the header pairs, as writeToParcel wrote them.
     */
    protected WebServiceConfiguration(Parcel in) {
        url = in.readString();
        int size = in.readInt();
        extraParameters = new HashMap<>(size);
        for(int i=0;i<size;i++){
            String key = in.readString();
            String value = in.readString();
            extraParameters.put(key, value);
        }
        int headerCount = in.readInt();
        extraHeaders = new HashMap<>(headerCount);
        for(int i=0;i<headerCount;i++){
            String name = in.readString();
            String value = in.readString();
            extraHeaders.put(name, value);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WebServiceConfiguration addExtraHeader(String name, String value){
        ensureExtraHeaders();
        // A repeated name replaces the earlier value, since headers are kept in a map.
        extraHeaders.put(name, value);
        return this;
    }

    private void ensureExtraHeaders() {
        if(extraHeaders == null){
            extraHeaders = new HashMap<>();
        }
    }

    public Map<String, String> getExtraHeaders(){
        ensureExtraHeaders();
        // Returns a copy, so edits to the returned map do not reach this object.
        return new HashMap<>(extraHeaders);
    }

    public WebServiceConfiguration addExtraParameter(String name, String value) {
        ensureExtraParameters();
        extraParameters.put(name, value);
        return this;
    }

    public Map<String, String> getExtraParameters(){
        ensureExtraParameters();
        return new HashMap<>(extraParameters);
    }

    private void ensureExtraParameters(){
        if(extraParameters == null){
            extraParameters = new HashMap<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Creating the maps first lets their sizes be written even when nothing was added, so the
        // reader always finds a count, 0 when a map is empty.
        ensureExtraHeaders();
        ensureExtraParameters();
        dest.writeString(url);
        dest.writeInt(extraParameters.size());
        Set<Map.Entry<String, String>> parameterSet = extraParameters.entrySet();
        for(Map.Entry<String,String> entry : parameterSet){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(extraHeaders.size());
        Set<Map.Entry<String, String>> headerSet = extraHeaders.entrySet();
        for(Map.Entry<String, String> entry : headerSet){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<WebServiceConfiguration> CREATOR = new Creator<WebServiceConfiguration>() {
        @Override
        public WebServiceConfiguration createFromParcel(Parcel in) {
            return new WebServiceConfiguration(in);
        }

        @Override
        public WebServiceConfiguration[] newArray(int size) {
            return new WebServiceConfiguration[size];
        }
    };
}
