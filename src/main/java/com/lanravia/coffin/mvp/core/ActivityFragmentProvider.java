/*
 * Gives callers a support Fragment and a FragmentActivity through one interface.
 */
package com.lanravia.coffin.mvp.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public interface ActivityFragmentProvider {
    Fragment provideFragment();
    FragmentActivity provideActivity();
}
