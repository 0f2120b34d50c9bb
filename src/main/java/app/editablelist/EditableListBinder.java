/*
 * Builds a list binder for a given view whose adapter is an EditableListAdapter, using the builder
 * that AutoValue generates.
 */
package app.editablelist;

import android.view.View;

import com.google.auto.value.AutoValue;
import com.lanravia.universe.list.ListBinder;

@AutoValue
public abstract class EditableListBinder extends ListBinder {

    /**
     * Hands a fresh builder and the view to the inherited two-argument builder, then sets the
     * adapter before building.
     */
    public static EditableListBinder create(View view) {
        return EditableListBinder.builder(EditableListBinder.builder(), view)
                .adapter(new EditableListAdapter())
                .build();
    }

    public static EditableListBinderBuilder builder() {
        // AutoValue generates this class from the abstract builder below.
        return new AutoValue_EditableListBinder.Builder();
    }

    @AutoValue.Builder
    public static abstract class EditableListBinderBuilder extends ListViewBuilder<EditableListBinderBuilder, EditableListBinder> {
    }
}
