package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.match.MatchScore;
import app.sports.ChannelSubscription;
import app.target.PageElement;

/**
 * The MatchItem that the Gson adapter and the builder make, written to and read from a Parcel field by field.
 */
final class MatchItemParcel extends GsonMatchItemValue {
    public static final Parcelable.Creator<MatchItemParcel> CREATOR = new Parcelable.Creator<MatchItemParcel>() {
        @Override
        public MatchItemParcel createFromParcel(Parcel in) {
            return new MatchItemParcel(
                    in.readDouble(),
                    (Match) in.readParcelable(Match.class.getClassLoader()),
                    (ChannelSubscription) in.readParcelable(ChannelSubscription.class.getClassLoader()),
                    (MatchScore) in.readParcelable(MatchScore.class.getClassLoader()),
                    (PlayInfo) in.readParcelable(PlayInfo.class.getClassLoader()),
                    (PageElement) in.readParcelable(PageElement.class.getClassLoader()),
                    (MatchEvents) in.readParcelable(MatchEvents.class.getClassLoader()),
                    (LiveCoverage) in.readParcelable(LiveCoverage.class.getClassLoader()),
                    (League) in.readParcelable(League.class.getClassLoader()),
                    (Integer) in.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public MatchItemParcel[] newArray(int size) {
            return new MatchItemParcel[size];
        }
    };

    MatchItemParcel(double order, Match smBasicMatch, ChannelSubscription subscription, MatchScore forecast, PlayInfo firstLegInfo, PageElement target, MatchEvents liveMatchProperties, LiveCoverage liveCoverage, League league, Integer liveTime) {
        super(order, smBasicMatch, subscription, forecast, firstLegInfo, target, liveMatchProperties, liveCoverage, league, liveTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(order());
        dest.writeParcelable(smBasicMatch(), flags);
        dest.writeParcelable(subscription(), flags);
        dest.writeParcelable(forecast(), flags);
        dest.writeParcelable(firstLegInfo(), flags);
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(liveMatchProperties(), flags);
        dest.writeParcelable(liveCoverage(), flags);
        dest.writeParcelable(league(), flags);
        dest.writeValue(liveTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
