/*
 * Base list binder for checkable lists; create wires a view into a builder and attaches a
 * CheckAllListAdapter.
 */
package app.checkable;

import android.view.View;

import com.lanravia.universe.list.ListBinder;

public abstract class CheckableListBinder extends ListBinder{

    public static CheckableListBinder create(View view){
        CheckableListBinder.Builder builder = builder();
        builder(builder, view);
        return builder
                .adapter(new CheckAllListAdapter())
                .build();
    }


    public static CheckableListBinder.Builder builder(){
        // Returns the concrete builder that checks the required properties.
        return new AutoValue_CheckableListBinder.Builder();
    }

    public static abstract class Builder extends ListBinder.ListViewBuilder<Builder, CheckableListBinder> {

    }
}
