/*
 * Holds one match entry for a list: the match data, incidents, penalties, favourite and push
 * choices, league and channel names, plus the PageElement values id, atom, target, flags, options
 * and ads. Gson fills the annotated fields, writing the short key and also accepting an alternate
 * key when reading. The Parcel constructor and writeToParcel move the same fields in one fixed
 * order. The click listener, item position and live progress flag are not parcelled, so a row
 * rebuilt from a Parcel loses them.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.atom.Universe;
import app.channel.ChannelFollowState;
import app.flag.Flags;
import app.geo.ChannelItem;
import app.target.PageElement;
import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;

public class MatchRow extends PageElement implements Cloneable, ChannelFollowState {

    public static final Parcelable.Creator<MatchRow> CREATOR = new Parcelable.Creator<MatchRow>() {
        @Override
        public MatchRow createFromParcel(Parcel in) {
            return new MatchRow(in);
        }

        @Override
        public MatchRow[] newArray(int size) {
            return new MatchRow[size];
        }
    };
    public static int matchCount;
    /**
     * Not written to the Parcel, so a row rebuilt from one has this null until it is set.
     */
    protected Boolean haveLiveProgressBar;
    private View.OnClickListener predictOnClickListener;
    /**
     * Also left out of the Parcel, so a rebuilt row has 0.
     */
    public long itemPosition;

    public View.OnClickListener getPredictOnClickListener() {
        return predictOnClickListener;
    }

    public void setPredictOnClickListener(View.OnClickListener predictOnClickListener) {
        this.predictOnClickListener = predictOnClickListener;
    }

    public long getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(long itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public String channelItemId() {
        // Uses the match id as the channel item id, so data must be set first.
        return data.getMatchId();
    }

    /**
     * Builds a row in code rather than from JSON: flags start empty, atom comes from
     * Universe.atom("MatchRowData"), and every other list and object field stays null.
     */
    public MatchRow(String id, Match data) {
        this.id = id;
        this.data = data;
        this.flags = Flags.builder().build();
        this.atom = Universe.atom("MatchRowData");
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a change to one side must be
     * mirrored on the other.
     */
    protected MatchRow(Parcel in) {
        id = in.readString();
        data = in.readParcelable(Match.class.getClassLoader());
        incident = in.createTypedArrayList(Incident2.creator());
        penalty = in.createTypedArrayList(Incident2.creator());
        favorite = in.readParcelable(FavoriteItem.class.getClassLoader());
        push = in.readParcelable(FavoriteItem.class.getClassLoader());
        league = in.readParcelable(ChannelItem.class.getClassLoader());
        activeChannelName = in.createStringArrayList();
        idPrefix = in.readString();
        subUrl = in.readString();
        atom = in.readParcelable(Atom.class.getClassLoader());
        target = in.readParcelable(PageElement.class.getClassLoader());
        flags = in.readParcelable(Flags.class.getClassLoader());

        // options is stored as a count followed by that many parcelables; a null list was written
        // with count 0, so it comes back as an empty list, not null.
        options = new ArrayList<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            options.add(in.readParcelable(PageElement.class.getClassLoader()));
        }
        ads = in.readParcelable(AdLoader.class.getClassLoader());
    }

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes e_i and accepts either e_i or id when reading; the other e_ fields below follow
     * the same pattern.
     */
    @SerializedName(alternate = "id", value = "e_i")
    public String id;

    public void setHaveLiveProgressBar(Boolean haveLiveProgressBar) {
        this.haveLiveProgressBar = haveLiveProgressBar;
    }

    @SerializedName(alternate = "atom", value = "e_a")
    protected Atom atom;

    @Override
    public Atom atom() {
        return atom;
    }

    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = "target", value = "e_t")
    protected PageElement target;

    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = "flags", value = "e_f")
    protected Flags flags;

    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = "options", value = "e_o")
    protected List<PageElement> options;

    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName("data")
    public Match data;


    @SerializedName("incident")
    public List<Incident2> incident;

    @SerializedName("penalty")
    public List<Incident2> penalty;

    @SerializedName("favourite")
    public FavoriteItem favorite;

    @SerializedName("push")
    public FavoriteItem push;

    @SerializedName("league")
    public ChannelItem league;

    @SerializedName("channels")
    public List<String> activeChannelName;

    @SerializedName("id_prefix")
    public String idPrefix;

    @SerializedName("provideAds")
    protected AdLoader ads;

    @SerializedName("push_subscription_url")
    public String subUrl;

    /**
     * When nothing was parsed, the first call creates and stores an empty list so callers can add
     * to the result; penalty() below returns null in that case.
     */
    public List<Incident2> incidents() {
        if (incident == null) {
            incident = new ArrayList<>();
            return incident;
        }
        return incident;
    }

    public List<Incident2> penalty() {
        return penalty;
    }

    public Match data() {
        return data;
    }

    public FavoriteItem favorite() {
        return favorite;
    }

    public void setFavorite(FavoriteItem favorite) {
        this.favorite = favorite;
    }

    public FavoriteItem push() {
        return push;
    }

    public Boolean haveLiveProgressBar() {
        return haveLiveProgressBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(data, flags);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side gives
        // it back as null.
        dest.writeTypedList(incident);
        dest.writeTypedList(penalty);
        dest.writeParcelable(favorite, flags);
        dest.writeParcelable(push, flags);
        dest.writeParcelable(league, flags);
        dest.writeStringList(activeChannelName);
        dest.writeString(idPrefix);
        dest.writeString(subUrl);
        dest.writeParcelable(atom, flags);
        dest.writeParcelable(target, flags);
        // The parameter flags shadows the field, so this.flags is needed to write the Flags object
        // rather than the int.
        dest.writeParcelable(this.flags, flags);
        dest.writeInt(options == null ? 0 : options.size());
        if (options != null)
            for (PageElement pageElement : options) {
                dest.writeParcelable(pageElement, flags);
            }

        dest.writeParcelable(ads, flags);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean followed() {
        // The Boolean is unboxed, so favorite and its isSelected value must both be non-null.
        return favorite.isSelected();
    }

    @Override
    public List<String> activeChannels() {
        return activeChannelName;
    }
}
