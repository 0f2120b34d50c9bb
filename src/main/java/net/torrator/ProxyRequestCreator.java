/*
 * Rebuilds a ProxyResponse from a Parcel written in the Play services safe-parcel format.
 * createFromParcel reads fields by id up to the object's end offset, keeping zero or null for any
 * that are absent, then passes them to the constructor. newArray backs Parcelable array creation.
 */
package net.torrator;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyResponse> {
    public ProxyRequestCreator() {
    }

    @Override
    public final ProxyResponse[] newArray(int size) {
        return new ProxyResponse[size];
    }

    @Override
    public final ProxyResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] bytes = null;
        int firstInt = 0;
        int versionCode = 0;
        int secondInt = 0;

        // Fields may come in any order; each header carries an id and a size, and ids not listed
        // are skipped by that size so the parcel stays readable when it holds more fields.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                // Read only to move past the field; the value is dropped.
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading stopped anywhere other than the end offset, as when a field runs past
        // the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The version code comes first; the rest follow field ids 1 to 5.
        // Only the library can set the version code; its public constructor writes the current one.
        return new ProxyResponse(firstInt, pendingIntent, secondInt, bundle, bytes);
    }
}
