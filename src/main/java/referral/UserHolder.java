/*
 * A referral list row that shows one user: name, phone and avatar. The avatar loads through the
 * shared ImageViewBinder, and Glide clears it when the user has no image.
 */
package referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class UserHolder extends BaseReferralHolder {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView phoneText;

    public UserHolder(View itemView) {
        // User rows take no ReferralActions listener, so the listener field stays null.
        super(null, itemView);

        avatarImage = itemView.findViewById(R.id.img_user);
        nameText = itemView.findViewById(R.id.txt_name);
        phoneText = itemView.findViewById(R.id.txt_phone);
    }

    @Override
    public void bind(Object object) {
        // A null item returns early and leaves the recycled views showing whatever they showed
        // before.
        if (object == null) {
            return;
        }

        AppUser user = (AppUser) object;
        nameText.setText(user.name());
        phoneText.setText(user.phone());
        // Without an image URL the avatar is cleared, and a load still pending for an earlier
        // user is cancelled so it cannot land here later.
        if (user.image() == null) {
            Glide.with(avatarImage).clear(avatarImage);
            avatarImage.setImageDrawable(null);
            return;
        }

        // Builds an image spec from the user's image URL with transform(1) and binds it into
        // avatarImage, which is passed as both the view and the image target.
        ImageSpec spec = ImageSpec.builder().url(user.image()).transform(1).build();
        ImageViewBinder.builder().view(avatarImage).ivImage(avatarImage).build().bind(spec);
    }
}
