/*
 * A final holder that hands its view unchanged to the AdViewHolder constructor.
 */
package ads4;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolderH extends AdViewHolder {
    public ItemViewHolderH(@NotNull final View view) {
        super(view);
    }
}
