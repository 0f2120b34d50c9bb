package app.torladex;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SelvaNorNewsTabContent implements TabContent<SelvaNor> {
    /**
     * The cast goes through the raw type and is unchecked, so nothing is verified at runtime here.
     */
    @SuppressWarnings("unchecked")
    public static Parcelable.Creator<SelvaNorNewsTabContent> creator() {
        return (Parcelable.Creator<SelvaNorNewsTabContent>) (Parcelable.Creator) SelvaNorNewsTabContentParcelable.CREATOR;
    }

    /**
     * Each call builds a new adapter whose default data and url are null.
     */
    public static TypeAdapter<SelvaNorNewsTabContent> adapter(Gson gson) {
        return new SelvaNorNewsTabContentValueBase.SelvaNorNewsTabContentTypeAdapter(gson);
    }

    @SerializedName("data")
    @Override
    public abstract SelvaNor data();

    @SerializedName("url")
    @Override
    public abstract String contentUrl();
}
