/*
 * Settings model for an expandable list with sticky headers, extending ListSettings with Lottie
 * sources, the clicked row and a search flag. The search flag is not part of the builder, so it is
 * set after building and read by ExpandableItem's expand listener.
 */
package app.stickyexpand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.list.ListSettings;

import app.ads3.LottieAnimSet;
import app.target.PageElement;

import java.util.List;

public abstract class ExpandableItemModel extends ListSettings {

    /**
     * Null, true or false; after expansion the list scrolls only when this is true.
     */
    private Boolean search;

    public static Builder builder() {
        // New builders start with an empty pagination.
        return new StickyExpandList
                .Builder().pagination(Pagination.create(null, null));
    }

    public static TypeAdapter<ExpandableItemModel> adapter(Gson gson){
        return PageElement.adapter(new ElementBase.ElementTypeAdapter(gson))
                .setDefaultPagination(Pagination.create(null, null));
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * Read from the key "l" or its alternate "lotties".
     */
    @SerializedName(alternate = "lotties", value = "l")
    public abstract List<LottieAnimSet.LottieSource> lotties();

    public abstract Integer positionClicked();

    public Boolean getSearch() {
        return search;
    }

    public void setSearch(Boolean search) {
        this.search = search;
    }

    public static abstract class Builder extends
            ListSettings.Builder<Builder,
                    ExpandableItemModel> {
        public abstract Builder lotties(List<LottieAnimSet.LottieSource> w);

        public abstract Builder positionClicked(Integer positionClicked);

    }

}
