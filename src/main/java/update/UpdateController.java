/*
 * Hosts an update prompt. Binding a DialogLogo element pushes a copy of it, made cancelable by a
 * touch outside, into a child router inside an empty FrameLayout. Destroying the controller clears
 * UpdateHandler's open flag so another update may show.
 */
package update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.olddialog.dialoglogo.DialogLogo;

import app.controller.ToolbarController;
import app.navigation.Routing;
import app.target.PageElement;

public class UpdateController extends ToolbarController<PageElement> {

    public UpdateController(PageElement element) {
        super(element);
    }

    public UpdateController(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // A bare FrameLayout serves only as the container for the child router used in bind.
        return new FrameLayout(container.getContext());
    }

    @Override
    public void bind(PageElement element) {
        super.bind(element);
        if (element == null) {
            throw new RuntimeException("element can't be null");
        }

        // Any other element type leaves the container empty.
        if (element instanceof DialogLogo) {
            DialogLogo dialogLogo = (DialogLogo) element;
            DialogLogo newDialogLogo = dialogLogo.toBuilder()
                    .defaultLoadingDialog(
                            dialogLogo.defaultLoadingDialog().toBuilder().canceledOnTouchOutside(true).build()
                    )
                    .build();
            getChildRouter((ViewGroup) view()).pushController(RouterTransaction.with(Routing.controller(newDialogLogo)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this reset, UpdateHandler's updating flag would stay set and every later update
        // would be ignored.
        UpdateHandler.setOpen(false);
    }
}
