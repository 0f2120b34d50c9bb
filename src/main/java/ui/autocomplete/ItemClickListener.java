/*
 * Callback that receives the InputText2 option a user tapped in the list.
 */
package ui.autocomplete;

import com.lanravia.universe.inputtext.InputText2;

public interface ItemClickListener {
    void onClick(InputText2 item);
}
