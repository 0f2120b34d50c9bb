/*
 * Pairs an image Uri with an operator code string and carries the pair through a Parcel. The Uri
 * is written before the code and read back in the same order. No setters exist, so the pair stays
 * fixed once built.
 */
package flow.config;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Operator implements Parcelable {

    private Uri image;
    private String code;

    public Operator(Uri imageUri, String operatorCode){
        this.image = imageUri;
        this.code = operatorCode;
    }

    private Operator(Parcel in){
        // The Uri is read with its own class loader, to match writeParcelable in writeToParcel.
        image = in.readParcelable(Uri.class.getClassLoader());
        code = in.readString();
    }

    public Uri image(){
        return image;
    }

    public String code(){
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
        dest.writeString(code);
    }

    public static final Creator<Operator> CREATOR = new Creator<Operator>() {
        @Override
        public Operator createFromParcel(Parcel in) {
            return new Operator(in);
        }

        @Override
        public Operator[] newArray(int size) {
            return new Operator[size];
        }
    };
}
