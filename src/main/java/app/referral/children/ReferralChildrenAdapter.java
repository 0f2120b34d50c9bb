/*
 * Shows a list of referred users. Each row holds the user's name, phone and image, plus a
 * two-column grid of that user's referral codes. The outer adapter binds ChildrenCodes items by
 * position, and each row builds a fresh ReferralCodeAdapter for its codes. The list passed to the
 * constructor is used directly, so it must be non-null, and later changes to it only show after a
 * notify call.
 */
package app.referral.children;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.referralchilderen.ChildrenCodes;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import java.util.List;

public class ReferralChildrenAdapter extends RecyclerView.Adapter<ReferralChildrenAdapter.ReferralChildViewHolder> {

    private List<ChildrenCodes> items;

    public ReferralChildrenAdapter(List<ChildrenCodes> items) {
        this.items = items;
    }

    @Override
    public ReferralChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_referral_children_item_adapter, viewGroup, false);
        return new ReferralChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReferralChildViewHolder referralChildViewHolder, int i) {
        referralChildViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list as it stands now, with no null check.
        return items.size();
    }

    public static class ReferralChildViewHolder extends RecyclerView.ViewHolder {

        private ImageView userImage;
        private TextView nameText;
        private TextView phoneText;
        private RecyclerView codesList;

        ReferralChildViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.img_user);
            nameText = itemView.findViewById(R.id.txt_name);
            phoneText = itemView.findViewById(R.id.txt_phone);
            codesList = itemView.findViewById(R.id.rcl_code);
        }

        /**
         * user() is dereferenced for the name, the phone and the image, so each ChildrenCodes must
         * carry a user.
         */
        public void bind(ChildrenCodes childrenCodes){
            nameText.setText(childrenCodes.user().name());
            phoneText.setText(childrenCodes.user().phone());
            ImageSpec imageSpec = ImageSpec.builder().url(childrenCodes.user().image()).transform(1).build();
            ImageViewBinder.builder().view(userImage).ivImage(userImage).build().bind(imageSpec);
            // A null or empty code list clears any adapter left on codesList by a recycled row,
            // and no layout manager is set on it here.
            if (childrenCodes.codes() != null && childrenCodes.codes().size() != 0) {
                // A new layout manager and adapter are created on every bind, so a recycled row
                // never keeps the previous user's codes.
                codesList.setLayoutManager(new GridLayoutManager(codesList.getContext(), 2));
                codesList.setAdapter(new ReferralCodeAdapter(childrenCodes.codes()));
            } else {
                codesList.setAdapter(null);
            }
        }

    }
}
