package app.ads2;

import android.view.View;
import android.view.ViewGroup;

/**
 * One ad slot of a screen (a banner unit, say). create puts the slot's view into parent and
 * returns it, loading an ad when shouldLoad is set; load asks for a fresh ad; release lets go of
 * the views.
 */
public interface AdsPlacement {

    View create(ViewGroup parent, boolean shouldLoad);

    void load();

    void release();
}
