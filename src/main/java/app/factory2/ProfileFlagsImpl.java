/*
 * Marker type combining Parcelable with a View click listener.
 */
package app.factory2;

import android.os.Parcelable;
import android.view.View;

public interface ProfileFlagsImpl extends Parcelable, View.OnClickListener {
}
