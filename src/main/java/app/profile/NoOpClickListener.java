/*
 * Shared click listener that does nothing; attaching it makes a view consume taps without reacting
 * to them.
 */
package app.profile;

import android.view.View;
import android.view.View.OnClickListener;

final class NoOpClickListener implements OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }

    private NoOpClickListener() {
    }

}
