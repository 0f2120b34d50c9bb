/*
 * Describes a list that takes its settings from ListSettings and adds one PageElement under "el"
 * (or "element"). builder() and adapter() both start from a pagination created with two nulls.
 * Built lists and parsed lists therefore begin with the same empty pagination.
 */
package app.element5;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.list.ListSettings;

public abstract class WeightList extends ListSettings {

  public static Builder builder() {
    return new AbstractWeightListBottomElement.Builder().pagination(ListSettings.Pagination.create(null, null));
  }

  public static TypeAdapter<WeightList> adapter(Gson gson) {
    return PageElement
            .adapter(new ElementValue.ElementTypeAdapter(gson))
            .setDefaultPagination(ListSettings.Pagination.create(null, null));
  }

  @SerializedName(value = "el", alternate = {"element"})
  public abstract PageElement element();

  @Override
  public abstract Builder toBuilder();

  abstract public static class Builder extends ListSettings.Builder<Builder, WeightList> {

    abstract public Builder element(PageElement element);

  }

}
