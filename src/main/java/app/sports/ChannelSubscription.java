/*
 * Holds a channel subscription state made of a selected flag, a channel name list that Gson fills
 * from JSON, and subscribed channel items that are set later through the setter. Instances move
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order: flag, channel list, then items.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import app.channels2.SubscribedChannel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel subscription.
 */
public class ChannelSubscription implements Parcelable {

    @SerializedName("is_selected")
    private boolean selected;

    @SerializedName("channels")
    @Deprecated
    private List<String> channelList;

    /**
     * No constructor sets this field, so it stays null until setSubscribeItems or the Parcel
     * constructor assigns it.
     */
    private List<? extends SubscribedChannel> subscribeItems;

    public ChannelSubscription(boolean isSelected) {
        selected = isSelected;
    }

    public ChannelSubscription(boolean isSelected, List<String> channels) {
        selected = isSelected;
        channelList = channels;
    }

    public List<? extends SubscribedChannel> getSubscribeItems() {
        return subscribeItems;
    }

    public void setSubscribeItems(List<? extends SubscribedChannel> subscribeItems) {
        this.subscribeItems = subscribeItems;
    }

    /**
     * Reads the selected byte first, then the channel list, then the subscribe items. The order must match writeToParcel.
     */
    protected ChannelSubscription(Parcel in) {
        selected = in.readByte() != 0;
        channelList = in.createStringArrayList();
        // The items come back as a raw list, and each element is loaded with the SubscribedChannel
        // class loader.
        subscribeItems = in.readArrayList(SubscribedChannel.class.getClassLoader());
    }

    public static final Creator<ChannelSubscription> CREATOR = new Creator<ChannelSubscription>() {
        @Override
        public ChannelSubscription createFromParcel(Parcel in) {
            return new ChannelSubscription(in);
        }

        @Override
        public ChannelSubscription[] newArray(int size) {
            return new ChannelSubscription[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<String> channels() {
        // A null list yields a new empty list that is not stored, so anything added to the result
        // is lost unless setChannels is called.
        return null == channelList ? new ArrayList<String>() : channelList;
    }

    public void setChannels(List<String> channels) {
        channelList = channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // written in the format the Parcel constructor reads back
        dest.writeByte((byte) (selected ? 1 : 0));
        // Android writes a null list so that createStringArrayList reads it back as null, which
        // keeps null and empty apart across the parcel.
        dest.writeStringList(channelList);
        dest.writeList(subscribeItems);
    }
}
