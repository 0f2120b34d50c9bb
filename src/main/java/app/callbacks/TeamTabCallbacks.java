/*
 * Team-tab callbacks; the sort order is annotated non-null, while the other ids are not.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public interface TeamTabCallbacks {

    void teamTabSelected(String id, String name);

    void teamSortInTeamTab(@NonNull String sortOrder);

    void teamSelectedInTeamTab(String teamId);
}
