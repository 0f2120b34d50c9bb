/*
 * Defines a page element carrying two text entities. builder() hands out a Text2ValueBuilder that
 * produces Text2Parcel instances, and adapter() wraps a GsonText2Adapter through
 * PageElement.adapter.
 */
package app.text2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;

public abstract class Text2 extends PageElement {
  public static Builder builder() {
    return new Text2Value.Text2ValueBuilder();
  }

  /**
   * On write the key is "t1"; on read "text1" is also accepted. text2 follows the same pattern
   * with "t2".
   */
  @SerializedName(alternate = "text1", value = "t1")
  public abstract TextEntity text1();

  @SerializedName(alternate = "text2", value = "t2")
  public abstract TextEntity text2();

  @Override
  public abstract Builder toBuilder();

  public static TypeAdapter<Text2> adapter(Gson gson) {
    return PageElement.adapter(new GsonText2Value.GsonText2Adapter(gson));
  }

  public static abstract class Builder extends PageElement.ElementBuilder<Builder, Text2> {
    public abstract Builder text1(TextEntity text1);

    public abstract Builder text2(TextEntity text2);
  }
}
