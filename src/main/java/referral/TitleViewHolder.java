/*
 * A referral list row that shows a section title, set from the bound item's toString(). The row
 * has no listener.
 */
package referral;

import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.R;

public class TitleViewHolder extends BaseReferralHolder {

    private TextView titleView;

    public TitleViewHolder(View rootView) {
        super(null, rootView);
        titleView = rootView.findViewById(R.id.txt_title);
    }

    @Override
    public void bind(Object object) {
        // The item must not be null, because toString() is called on it. The adapter places title
        // Strings at positions 1 and 3.
        titleView.setText(object.toString());
    }

}
