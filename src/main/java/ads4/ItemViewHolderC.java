/*
 * A final holder that hands its view unchanged to the AdViewHolder constructor.
 */
package ads4;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolderC extends AdViewHolder {
    public ItemViewHolderC(@NotNull final View view) {
        super(view);
    }
}
