/*
 * Binds BasicDialog data to a view. create passes a fresh builder and the given View to
 * DialogBinder.create and builds the result, while bind just defers to DialogBinder.
 */
package app.dialog2;

import android.view.View;

import com.lanravia.universe.dialog.dialog.DialogBinder;

public abstract class ViewDialog extends DialogBinder<BasicDialog> {


    public static DialogBinder create(View proxy) {
        return DialogBinder.create(builder(), proxy).build();
    }

    public static ViewDialogBuilder builder() {
        return new BasicDialogBinder.Builder();
    }

    @Override
    public void bind(BasicDialog data) {
        super.bind(data);

    }

    public abstract static class ViewDialogBuilder extends DialogBinderBuilder<ViewDialogBuilder, ViewDialog> {
    }
}
