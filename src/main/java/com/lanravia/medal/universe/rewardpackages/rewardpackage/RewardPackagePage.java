/*
 * Describes a reward package page as a PageElement whose abstract accessors are each bound to a
 * JSON name, from the base url and filters to the paged packages and next page url. Gson handling
 * comes from adapter, which wraps RewardPackageValue's adapter in PageElement.adapter, and
 * instances are built through builder. Two mutable fields, the selected filter position and the
 * page url, hold extra state that RewardPackageValue's adapter neither writes nor reads.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Parcelable;

import app.basic.ContentElement;
import app.group.PageResponse;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

public abstract class RewardPackagePage extends PageElement {
    /**
     * Starts at -1, which is not a valid list index, until a caller sets it.
     */
    private int selectedFilterPosition = -1;
    /**
     * Starts as an empty string, so getPageUrl returns null only after setPageUrl is given null.
     */
    private String pageUrl = "";


    @SerializedName("url")
    public abstract String baseUrl();

    @SerializedName("filters")
    public abstract List<RewardPackagePage.FilterItem> filterItems();

    @SerializedName("history")
    public abstract TextEntity history();

    @SerializedName("leagues")
    public abstract List<TextEntity> leagues();

    @SerializedName("packages")
    public abstract PageResponse<RewardPackage> rewardPackages();

    @SerializedName("winners_list")
    public abstract ContentElement.ContentElementValue winnersListTarget();

    @SerializedName("next_page_url")
    public abstract String nextPageUrl();

    @Override
    public abstract Builder toBuilder();

    public int getSelectedFilterPosition() {
        return selectedFilterPosition;
    }

    public void setSelectedFilterPosition(int selectedFilterPosition) {
        this.selectedFilterPosition = selectedFilterPosition;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public static TypeAdapter<RewardPackagePage> adapter(final Gson gson) {
        // Passes a fresh RewardPackageValueTypeAdapter, with every default still null, to
        // PageElement.adapter, which produces the returned adapter.
        return PageElement.adapter(new RewardPackageValue.RewardPackageValueTypeAdapter(gson));
    }

    public abstract static class FilterItem implements Parcelable {

        public static TypeAdapter<FilterItem> adapter(final Gson gson) {
            // Each call returns a new adapter whose defaults are null, null and 0.
            return new FilterItemValue2.FilterItemTypeAdapter(gson);
        }

        public static FilterItem create(String key, String title, int value) {
            return new CardSpec(key, title, value);
        }

        @SerializedName("key")
        public abstract String key();

        @SerializedName("title")
        public abstract String title();

        @SerializedName("value")
        public abstract int value();
    }

    public static Builder builder() {
        // Returns a RewardPackageDataValue.Builder, which must be a subtype of this Builder.
        return new RewardPackageDataValue.Builder();
    }

    public static abstract class Builder extends ElementBuilder<Builder, RewardPackagePage> {
        public abstract Builder baseUrl(String value);

        public abstract Builder filterItems(List<FilterItem> value);

        public abstract Builder history(TextEntity value);

        public abstract Builder leagues(List<TextEntity> value);

        public abstract Builder rewardPackages(PageResponse<RewardPackage> value);

        public abstract Builder winnersListTarget(ContentElement.ContentElementValue value);

        public abstract Builder nextPageUrl(String url);
    }
}
