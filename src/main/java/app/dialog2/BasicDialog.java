/*
 * Public face of the basic dialog: a DialogData type whose builder() and toBuilder both lead to
 * BasicDialogValueBuilder, and whose Gson adapter is AutoBasicDialog's nested adapter passed
 * through PageElement.adapter.
 */
package app.dialog2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;
import com.lanravia.universe.dialog.dialog.DialogData;

public abstract class BasicDialog extends DialogData {

    public static BasicDialogBuilder builder() {
        return new BasicDialogValue.BasicDialogValueBuilder();
    }

    public static TypeAdapter<BasicDialog> adapter(Gson context) {
        return PageElement.adapter(new AutoBasicDialog.BasicDialogTypeAdapter(context));
    }

    @Override
    public abstract BasicDialogBuilder toBuilder();

    public abstract static class BasicDialogBuilder extends DialogDataBuilder<BasicDialogBuilder, BasicDialog> {

    }

}
