/*
 * Callback contract that supplies an RTL flag and a configuration Context.
 */
package com.lanravia.nargeel.rtlizer;

import android.content.Context;

public interface RtlListener {

    boolean isRtl();

    Context configurationContext();
}
