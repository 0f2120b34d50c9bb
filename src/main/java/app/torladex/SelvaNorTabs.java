package app.torladex;

import android.os.Parcel;
import android.os.Parcelable;

final class SelvaNorTabs extends SelvaNorNewsBase
{

    SelvaNorTabs(
            NewsTabContent selvaNorMediaNewsTabContent,
            NewsTabContent selvaNorTransferNewsTabContent,
            NewsTabContent selvaNorHotNewsTabContent)
    {
        super(selvaNorMediaNewsTabContent, selvaNorTransferNewsTabContent , selvaNorHotNewsTabContent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written as media, transfer, hot, matching the constructor's parameter order rather than
        // the tab order.
        dest.writeParcelable(selvaNorMediaNewsTabContent(), flags);
        dest.writeParcelable(selvaNorTransferNewsTabContent(), flags);
        dest.writeParcelable(selvaNorHotNewsTabContent(), flags);
    }

    public static final Parcelable.Creator<SelvaNorTabs> CREATOR = new Parcelable.Creator<SelvaNorTabs>()
    {
        @Override
        public SelvaNorTabs createFromParcel(Parcel in)
        {
            // Arguments are evaluated left to right, so the three reads fill media, transfer and
            // hot in the order written; reordering either side swaps the tabs.
            return new SelvaNorTabs(
                    in.readParcelable(SelvaNor.class.getClassLoader()),
                    in.readParcelable(SelvaNor.class.getClassLoader()),
                    in.readParcelable(SelvaNor.class.getClassLoader())
            );
        }

        @Override
        public SelvaNorTabs[] newArray(int size)
        {
            return new SelvaNorTabs[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }
}
