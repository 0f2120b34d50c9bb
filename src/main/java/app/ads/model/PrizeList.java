/*
 * Abstract list model extending ListSettings with a winner prize cover, a floating element and an
 * initial scroll position. builder and adapter both install an empty Pagination, made from two
 * nulls, as the starting value, so lists built in code and lists parsed from JSON share that
 * baseline. Accessors use short JSON keys with long alternates.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.list.ListSettings;

public abstract class PrizeList extends ListSettings {

    public static PrizeListBuilder builder() {
        // The concrete builder is LeaderBoardList's, pre-filled with empty pagination so building
        // does not have to set it explicitly.
        return new LeaderBoardList.Builder().pagination(Pagination.create(null, null));
    }

    public static TypeAdapter<PrizeList> adapter(Gson gson) {
        // The same empty pagination is set as the parse default, so JSON without pagination ends
        // up like a freshly built list.
        return PageElement.adapter(new BaseElement.ElementJsonAdapter(gson))
                .setDefaultPagination(Pagination.create(null, null));
    }

    public abstract static class PrizeListBuilder extends Builder<PrizeListBuilder, PrizeList> {
        public abstract PrizeListBuilder winnerPrizeCover(PrizeSection winnerPrizeCover);

        public abstract PrizeListBuilder floatingElement(PageElement floatingElement);

        public abstract PrizeListBuilder scrollToPosition(int scrollToPosition);
    }

    @Override
    public abstract PrizeListBuilder toBuilder();

    @SerializedName(alternate = "winner_prize_cover", value = "wpc")
    public abstract PrizeSection winnerPrizeCover();

    @SerializedName(alternate = "floating_element", value = "fe")
    public abstract PageElement floatingElement();

    /**
     * A primitive int, so it cannot be absent and holds a number even when the JSON leaves it out.
     */
    @SerializedName(alternate = "scroll_to_position", value = "st")
    public abstract int scrollToPosition();
}
