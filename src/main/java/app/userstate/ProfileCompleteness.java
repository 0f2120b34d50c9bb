/*
 * Parcelable form of the four profile flags (picture, name, phone, email), each written as the int
 * 1 or 0.
 */
package app.userstate;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileCompleteness extends ProfileFlagsBase {
   public static final Parcelable.Creator<ProfileCompleteness> CREATOR = new Parcelable.Creator<ProfileCompleteness>() {
      @Override
      public ProfileCompleteness createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the four readInt calls consume the ints in
         // the order writeToParcel wrote them; any value other than 1 reads as false.
         return new ProfileCompleteness(parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt() == 1);
      }

      @Override
      public ProfileCompleteness[] newArray(int i) {
         return new ProfileCompleteness[i];
      }
   };

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.hasPic() ? 1 : 0);
      dest.writeInt(this.hasName() ? 1 : 0);
      dest.writeInt(this.hasPhone() ? 1 : 0);
      dest.writeInt(this.hasEmail() ? 1 : 0);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   ProfileCompleteness( boolean hasPic, boolean hasName, boolean hasTel, boolean hasEmail) {
      super(hasPic, hasName, hasTel, hasEmail);
   }
}
