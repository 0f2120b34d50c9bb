/*
 * Rebuilds a ProxyRequest from a safe-parcel Parcel: field 1 is the URL, 2 the HTTP method, 3 the
 * timeout in milliseconds, 4 the body and 5 a Bundle of headers. The fields are gathered in a loop
 * keyed by id, then handed to the library's Builder, which also receives every bundle entry as a
 * header.
 */
package net.torrator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SpatulaHeaderCreator implements Parcelable.Creator<ProxyRequest> {
    public SpatulaHeaderCreator() {
    }

    @Override
    public final ProxyRequest[] newArray(int size) {
        return new ProxyRequest[size];
    }

    @Override
    public final ProxyRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        byte[] bytes = null;
        Bundle bundle = null;
        long longValue = 0L;
        int intValue = 0;
        int versionCode = 0;

        // Same loop as the response creator: ids may come in any order, and unknown ones are
        // skipped by their size.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                // Read only to move past the field; the value is dropped.
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The version code goes first, then fields 1 to 5 in id order.
        // The library's constructor is not public: the request is rebuilt through its Builder,
        // which writes the current version code.
        ProxyRequest.Builder builder = new ProxyRequest.Builder(stringValue)
                .setHttpMethod(intValue).setTimeoutMillis(longValue).setBody(bytes);
        // Runs only when field 5 was present; each key is read with getString, so a non-string
        // value gives a null header value. A bundle holding Accept mapped to text/plain yields one
        // header.
        if (bundle != null) for (String key : bundle.keySet()) builder.putHeader(key, bundle.getString(key));
        return builder.build();
    }
}
