/*
 * Shows a bottom sheet as a Conductor controller without a toolbar: createView inflates the sheet
 * layout and hands it, the controller's BottomSheetInsert and the controller itself to
 * BottomSheetViewHolder, which binds the content. Pushes and pops use 300 ms fades, and the nested
 * factory creates a controller from a BottomSheetInsert.
 */
package bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import app.controller.ToolbarController;
import controllers.ControllerFactory;
import transition.ChangeHandlerProvider;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.lanravia.medal.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;

@Deprecated
public class BottomSheetController extends ToolbarController<BottomSheetInsert> implements  ChangeHandlerProvider {

    public BottomSheetController(BottomSheetInsert bottomSheet) {
        super(bottomSheet);
    }


    /**
     * Conductor recreates controllers from their saved arguments Bundle, so this constructor must
     * stay.
     */
    public BottomSheetController(Bundle args) {
        super(args);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_bottom_sheet, container, false);
        try {
            // The view holder reads element(), which the BottomSheetInsert constructor sets and
            // saved state restores.
            BottomSheetViewHolder bottomSheetViewHolder = new BottomSheetViewHolder(view, element(), this);
            bottomSheetViewHolder.bind();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean isPush) {
        return new FadeChangeHandler(300L, false);
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean isPush) {
        // The false argument keeps the view beneath in place during the push, so the sheet fades
        // in over the page below it.
        return  new FadeChangeHandler(300L, false);
    }

    @Override
    public ToolbarHost getToolbarProvider() {
        // No toolbar here: both toolbar hooks return null.
        return null;
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


    public static class BottomSheetControllerFactory extends ControllerFactory<BottomSheetInsert> {

        public static BottomSheetControllerFactory INSTANCE = new BottomSheetControllerFactory();

        @Override
        public Controller create(BottomSheetInsert data) {
            return new BottomSheetController(data);
        }
    }

}
