/*
 * Declares the base type for objects that load ads into a given view group, and that Android can
 * pass between components as a Parcelable.
 */
package app.ads4;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class AdLoader implements Parcelable {

    public abstract void loadAds(Context context, ViewGroup viewGroup, String name);

}
