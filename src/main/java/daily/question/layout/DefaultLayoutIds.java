/*
 * Supplies the default layout resource ids from the ResourceIds.Layouts constants, one constant
 * per LayoutIds method. ParcelableLayoutIds can copy these values into a Parcel.
 */
package daily.question.layout;

import com.lanravia.coffin.ResourceIds;

/**
 * @see LayoutIds
 */

public class DefaultLayoutIds implements LayoutIds {

    @Override
    public int userIdLayoutId() {
        return ResourceIds.Layouts.coffin_get_user_id;
    }

    @Override
    public int checkLayoutId() {
        return ResourceIds.Layouts.coffin_check_view;
    }

    @Override
    public int otpLayoutId() {
        return ResourceIds.Layouts.coffin_otp;
    }

}
