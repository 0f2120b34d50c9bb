/*
 * Abstract contract for one page of incidents plus a content URL. Its static factories hand out
 * the concrete parcel creator, the Gson adapter and an empty builder.
 */
package incident;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import sports.model.Incident2;

import java.util.List;

@Deprecated
public abstract class IncidentListTabContent implements PagedResult<Incident2> {
    public static Parcelable.Creator<IncidentListTabContent> creator() {
        // Under Java generics a Creator<ParcelableIncidentListTabContent> is not a
        // Creator<IncidentListTabContent>, so the cast through the raw type bridges the two;
        // objects read from a parcel are still the parcelable subclass.
        return (Parcelable.Creator<IncidentListTabContent>) (Parcelable.Creator) ParcelableIncidentListTabContent.CREATOR;
    }

    public static TypeAdapter<IncidentListTabContent> adapter(final Gson gson) {
        return new IncidentListTabContentModel.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValueIncidentListTabContent.AutoValueBuilder();
    }

    @SerializedName("data")
    @Override
    public abstract List<Incident2> data();

    @SerializedName("url")
    @Override
    public abstract String contentUrl();

    @Override
    public int maxPage() {
        // Always 0; AutoValueIncidentListTabContent and its subclasses keep this value.
        return 0;
    }


    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder data(List<Incident2> data);

        public abstract Builder contentUrl(String contentUrl);

        public abstract IncidentListTabContent build();
    }
}
