/*
 * Requests a Google Mobile Ads interstitial for the ad unit ID passed to loadAds, or only logs a
 * debug line when no ID is given. The class is also a Parcelable that carries no state.
 * writeToParcel writes nothing and the Parcel constructor reads nothing, so the two stay in step
 * and any parcel round trip yields a fresh, empty loader.
 */
package ads6;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd extends app.ads4.AdLoader implements Parcelable {

    @Override
    public void loadAds(Context context, ViewGroup viewGroup, String s) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        final String unitId = s;
        if (unitId != null) {

            com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            interstitialAd.setAdUnitId(unitId);

            com.google.android.gms.ads.AdRequest adRequest =
                    new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            // The listener is given both the ad object and the unit ID it was loaded with.
            interstitialAd.setAdListener(new InterstitialListener(interstitialAd, unitId));

        } else {
            InterstitialAd loader = this;
            Log.d("Mdl", "no ad unit ID for interstitial ad");
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
    }

    public static final InterstitialAdCompanion Companion = new InterstitialAdCompanion(null);

    public static final Creator<InterstitialAd> CREATOR = (Creator) new Creator<InterstitialAd>() {
        public InterstitialAd createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new InterstitialAd(parcel);
        }

        public InterstitialAd[] newArray(int i) {
            return new InterstitialAd[i];
        }
    };


    public InterstitialAd(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "source");
    }

    public InterstitialAd() {
    }


    /**
     * Holds no fields or methods; its public constructor takes a marker argument and only
     * delegates to the private one.
     */
    public static final class InterstitialAdCompanion {
        private InterstitialAdCompanion() {
        }

        public InterstitialAdCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
