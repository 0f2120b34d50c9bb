package app.teamdetail;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.conductor.tabs.TabContent;
import app.selectcategory.SelectCategory;

/**
 * Wraps one tab's content together with the category list read from select_category. T must be a
 * TabContent.
 */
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
        dest.writeParcelable(content, 0);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
