/*
 * Parcelable wrapper that pairs one piece of tab content of type T with a select_category list,
 * both filled from JSON. writeToParcel writes the content and then the list, and CREATOR reads
 * them back in the same order.
 */
package app.teamdetail;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.conductor.tabs.TabContent;
import app.selectcategory.SelectCategory;

public class TeamDetailContainer<T extends TabContent> implements Parcelable {

    @SerializedName("content")
    public T content;

    @SerializedName("select_category")
    private List<SelectCategory> categories;

    public List<SelectCategory> selectCategories()
    {
        return categories;
    }

    public T content()
    {
        return content;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order here must match createFromParcel: content first, then categories.
        dest.writeParcelable(content, 0);
        dest.writeList(categories);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<TeamDetailContainer> CREATOR = new Parcelable.Creator<TeamDetailContainer>()
    {
        @Override
        public TeamDetailContainer createFromParcel(Parcel in)
        {
            TeamDetailContainer container = new TeamDetailContainer();
            container.content = in.readParcelable(TabContent.class.getClassLoader());
            // readList adds into an existing list, so one is created first; a list written as null
            // comes back empty, not null.
            container.categories = new ArrayList<SelectCategory>();
            in.readList(container.categories, SelectCategory.class.getClassLoader());
            return container;
        }

        @Override
        public TeamDetailContainer[] newArray(int size)
        {
            return new TeamDetailContainer[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
