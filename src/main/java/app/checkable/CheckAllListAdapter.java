/*
 * Binds each row's checkbox model to a change listener that implements a check-all row, and
 * records row ids and values through CountsBase. When the toggled row has checkAll set, every row
 * is checked if any row is still unchecked; otherwise every row is unchecked. In both cases the
 * list is refreshed. After that branch, the toggled row's own id and value are passed to
 * CountsBase.addCheckDublicateRemoveParam.
 */
package app.checkable;

import android.widget.CompoundButton;

import app.element.ElementItem;

import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;

import app.checkbox.CheckBoxItem;

import app.binder.Binder2;

public class CheckAllListAdapter extends ListAdapter {

    @Override
    public void bindBinder(Binder2 binder, Atom model, Object item) {

        if (item != null) {
            if (item instanceof ElementItem) {

                // Any ElementItem is treated as wrapping a CheckBoxItem; another element type
                // throws ClassCastException here.
                final CheckBoxItem checkBoxItem = (CheckBoxItem) ((ElementItem) item).element();

                checkBoxItem.onCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The new state b is not consulted: the direction comes from isAllChecked.
                        // For example, with rows [check-all, checked, unchecked], a toggle of the
                        // check-all row checks all three.
                        if (Boolean.TRUE.equals(checkBoxItem.checkAll())){
                            if (!isAllChecked()){

                                for (int i = 0; i < getItemCount(); i++) {
                                    CheckBoxItem checkBoxChange = (CheckBoxItem) ((ElementItem) getItem(i)).element();
                                    checkBoxChange.setDefultCheck(true);
                                    notifyDataSetChanged();

                                    // The check-all row is marked checked like the others, but its
                                    // own id and value are not added here.
                                    if (Boolean.TRUE.equals(checkBoxChange.checkAll()))
                                        continue;

                                    CountsBase.addCheckDublicateParam(checkBoxChange.id());
                                    CountsBase.addCheckDublicateParam(checkBoxChange.value());
                                }
                            }
                            else {
                                for (int i = 0; i < getItemCount(); i++) {
                                    CheckBoxItem checkBoxChange = (CheckBoxItem) ((ElementItem) getItem(i)).element();
                                    checkBoxChange.setDefultCheck(false);
                                    notifyDataSetChanged();
                                    CountsBase.checkDublicateRemoveParam(checkBoxChange.id());
                                    CountsBase.checkDublicateRemoveParam(checkBoxChange.value());
                                }
                            }
                        }
                        CountsBase.addCheckDublicateRemoveParam(checkBoxItem.id());
                        CountsBase.addCheckDublicateRemoveParam(checkBoxItem.value());
                    }
                });
            }
        }

        super.bindBinder(binder, model, item);
    }


    /**
     * Returns false at the first unchecked row, including the check-all row itself. With no rows
     * it returns true.
     */
    private boolean isAllChecked(){
        for (int i = 0; i < getItemCount(); i++) {
            CheckBoxItem checkBoxChange = (CheckBoxItem) ((ElementItem) getItem(i)).element();
            if (!checkBoxChange.isDefultCheck())
                return false;
        }
        return true;
    }
}
