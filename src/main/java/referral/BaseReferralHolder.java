/*
 * An abstract RecyclerView holder for the referral list. Subclasses bind untyped items and may
 * call back through a shared ReferralActions listener.
 */
package referral;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.universe.moreChance.ReferralActions;

public abstract class BaseReferralHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, because TitleViewHolder and UserHolder pass null, so subclasses check it before
     * calling it.
     */
    ReferralActions listener;

    protected BaseReferralHolder(ReferralActions listener, View itemView) {
        super(itemView);

        this.listener = listener;
    }

    public abstract void bind(Object object);
}
