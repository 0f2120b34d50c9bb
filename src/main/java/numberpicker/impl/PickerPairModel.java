/*
 * Model for a pair of number picker values. It reports itself as a single JSON object and is read
 * from JSON through the Gson adapter returned by adapter.
 */
package numberpicker.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.Reportable;
import app.target.PageElement;
import numberpicker.model.NumberPickerValue;

public abstract class PickerPairModel extends PageElement implements Reportable
{
    @Override
    public String reportValue()
    {
        JsonObject jpairObject = new JsonObject();

        JsonElement jsonElement0 = new JsonPrimitive(startPicker().reportValue());
        JsonElement jsonElement1 = new JsonPrimitive(endPicker().reportValue());


        // Keys are the pickers' own ids, so start id from with value 3 and end id to with value 9
        // give an object mapping from to 3 and to to 9. If both ids are equal, the end entry
        // replaces the start one, because JsonObject keeps one value per key.
        jpairObject.add(startPicker().id(), jsonElement0);
        jpairObject.add(endPicker().id(), jsonElement1);

        return new Gson().toJson(jpairObject);
    }

    @Override
    public String reportId()
    {
        return id();
    }

    /**
     * Gson writes the short name sp and also accepts start_picker when reading; endPicker pairs ep
     * with end_picker the same way.
     */
    @SerializedName(alternate = {"start_picker"}, value = "sp")
    public abstract NumberPickerValue startPicker();
    @SerializedName(alternate = {"end_picker"}, value = "ep")
    public abstract NumberPickerValue endPicker();



    public static Builder builder()
    {
        return new AutoNumberPickerValue.ValueImplBuilder();
    }

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, PickerPairModel>
    {

        public abstract Builder startPicker(NumberPickerValue model);

        public abstract Builder endPicker(NumberPickerValue model);


    }

    public static TypeAdapter<PickerPairModel> adapter(Gson gson)
    {
        return PageElement.adapter(new NumberPickerModelBase.ModelBaseGsonAdapter(gson));
    }

}
