/*
 * Contract for hosts of an optional navigation drawer: whether it exists, resetting its content,
 * and its open state.
 */
package com.lanravia.universe.conductor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface DrawerHost {

    boolean hasDrawer();

    void resetDrawer(@Nullable Bundle savedInstanceState, boolean force);

    boolean isDrawerOpen();
}
