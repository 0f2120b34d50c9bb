/*
 * Lets a view save and restore its own Bundle state next to the presenter's; the default writes a
 * marker entry and restores nothing.
 */
package com.lanravia.coffin.mvp.core;

import android.os.Bundle;

public interface StateAdapter {

    StateAdapter INSTANCE = new StateAdapter() {

        @Override
        public void saveState(Bundle bundle) {
            bundle.putString(StateAdapter.class.getName(), "true");
        }

        @Override
        public void restoreState(Bundle bundle) {
            //ignore
        }
    };

    void saveState(Bundle bundle);

    void restoreState(Bundle bundle);

}
