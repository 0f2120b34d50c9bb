/*
 * Abstract channel-list model that adds a team_follows element. Its builder factory returns the
 * BottomSheetResponse builder implementation. Its Gson adapter factory wraps
 * ItemValue.ItemTypeAdapter with PageElement.adapter, and that adapter reads "tf" or
 * "team_follows" and writes "tf".
 */
package app.bottomsheet;

import app.message.json.ChannelListElement;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TeamFollowItem extends ChannelListElement {

    public static TeamFollowItemBuilder builder() {
        return new BottomSheetResponse.BottomSheetResponseBuilderImpl();
    }

    public static TypeAdapter<TeamFollowItem> adapter(Gson gson) {
        return PageElement.adapter(new ItemValue.ItemTypeAdapter(gson));
    }


    public static abstract class TeamFollowItemBuilder extends Builder<TeamFollowItemBuilder, TeamFollowItem> {
        public abstract TeamFollowItemBuilder team_follows(PageElement value);
    }

    /**
     * Same short and long keys as the "tf"/"team_follows" handling in ItemValue.ItemTypeAdapter.
     */
    @SerializedName(value = "tf", alternate = "team_follows")
    public abstract PageElement team_follows();

    @Override
    public abstract TeamFollowItemBuilder toBuilder();

}
