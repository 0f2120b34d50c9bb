/*
 * Declares the bottom-sheet element data: a list of channel names and a target URL, each with
 * short and long JSON keys. builder() returns an AbstractBottomSheet.Builder prefilled with the
 * atom "MedalInsert" and a flag set that holds only PageFlag.OVERLAY. adapter() wraps
 * BottomSheetBase.BottomSheetTypeAdapter in PageElement.adapter.
 */
package bottomsheet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;
import app.target.PageFlag;
import app.flag.Flag;
import app.flag.Flags;
import app.atom.Universe;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BottomSheetInsert extends PageElement {

    public BottomSheetInsert() {}

    public static TypeAdapter<BottomSheetInsert> adapter(Gson gson) {
        return PageElement.adapter(new BottomSheetBase.BottomSheetTypeAdapter(gson));
    }

    public static Builder builder() {
        List<Flag> flagList = new ArrayList<>();
        flagList.add(PageFlag.OVERLAY);
        return new AbstractBottomSheet.Builder()
                .atom(Universe.atom("MedalInsert"))
                .flags(Flags.create(flagList));
    }

    /**
     * BottomSheetViewHolder reads indexes 0 through 6 of this list when it binds, so the list must
     * hold at least seven names.
     */
    @com.google.gson.annotations.SerializedName(alternate = "bottom_sheet_channel_list", value = "bscl")
    public abstract List<String> bottomSheetChannelList();

    @com.google.gson.annotations.SerializedName(alternate = "target_url", value = "tu")
    public abstract String targetUrl();

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, BottomSheetInsert> {
        public abstract Builder bottomSheetChannelList(List<String> bottomSheetChannelList);
        /**
         * Written as "tu", with "target_url" also accepted on input.
         */
        public abstract Builder targetUrl(String targetUrl);
    }

}
