/*
 * Parcelable form of the full UserStats record. writeToParcel and CREATOR must keep the same field
 * order: subscription status, prediction count, the news, favorite, profile and referral sections,
 * then first login time.
 */
package app.userstate;

import android.os.Parcel;
import android.os.Parcelable;

final class UserPropertiesParcel extends UserPropertiesBase2 {
   public static final Parcelable.Creator<UserPropertiesParcel> CREATOR = new Parcelable.Creator<UserPropertiesParcel>() {
      @Override
      public UserPropertiesParcel createFromParcel(Parcel source) {
         // Each nullable string is a flag int, followed by the string only when the flag is 0. The
         // sections use readParcelable with UserStats' class loader, and left-to-right argument
         // evaluation keeps the reads in write order.
         return new UserPropertiesParcel(source.readInt() == 0 ? source.readString() : null, source.readInt() == 0 ? source.readString(): null, (UserStats.NewsStats)source.readParcelable(UserStats.class.getClassLoader()), (UserStats.FavoriteStats)source.readParcelable(UserStats.class.getClassLoader()),(UserStats.ProfileState)source.readParcelable(UserStats.class.getClassLoader()),
          (UserStats.Referral)source.readParcelable(UserStats.class.getClassLoader()),  source.readInt() == 0 ? source.readString() : null);
      }

      @Override
      public UserPropertiesParcel[] newArray(int size) {
         return new UserPropertiesParcel[size];
      }
   };

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      if (this.subscriptionStat() == null) {
         // 1 marks null and no string follows; 0 is followed by the string, so a null costs one
         // int.
         dest.writeInt(1);
      } else {
         dest.writeInt(0);
         dest.writeString(this.subscriptionStat());
      }

      if (this.predictionCount() == null) {
         dest.writeInt(1);
      } else {
         dest.writeInt(0);
         dest.writeString(this.predictionCount());
      }

      // writeParcelable also accepts a null section, which readParcelable turns back into null on
      // the reading side.
      dest.writeParcelable(this.news(), flags);
      dest.writeParcelable(this.favorite(), flags);
      dest.writeParcelable(this.profile(), flags);
      dest.writeParcelable(this.referral(), flags);
      if (this.firstLoginTime() == null) {
         dest.writeInt(1);
      } else {
         dest.writeInt(0);
         dest.writeString(this.firstLoginTime());
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   UserPropertiesParcel(String subscriptionStat, String predictionCount, UserStats.NewsStats news, UserStats.FavoriteStats favorite, UserStats.ProfileState profile, UserStats.Referral referral, String firstLoginTime) {
      super(subscriptionStat, predictionCount, news, favorite, profile, referral, firstLoginTime);
   }
}
