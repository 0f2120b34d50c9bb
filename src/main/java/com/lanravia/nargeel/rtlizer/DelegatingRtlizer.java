/*
 * Answers direction and context queries through a per-view listener captured from RtlUtils at
 * construction, so later global listener changes do not reach it.
 */
package com.lanravia.nargeel.rtlizer;

import android.content.Context;

public class DelegatingRtlizer implements RtlListener {
    private RtlListener listener;

    public DelegatingRtlizer() {
        listener = RtlUtils.listener;
    }

    public void setRtlizerListener(RtlListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRtl() {
        return listener == null ? RtlUtils.isRtl() : listener.isRtl();
    }

    @Override
    public Context configurationContext() {
        return this.listener.configurationContext();
    }
}
