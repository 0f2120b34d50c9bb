/*
 * Produces a view on request, receiving a wrapper ViewGroup as input.
 */
package com.lanravia.nargeel.toolbar;

import android.view.View;
import android.view.ViewGroup;

public interface ViewCreator {

    View createView(ViewGroup wrapper);

}
