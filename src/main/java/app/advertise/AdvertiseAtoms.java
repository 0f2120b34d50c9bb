/*
 * Module that registers the ad atoms: a base atom for Advertise plus three concrete atoms, each
 * pairing an id with a layout, a binder factory and the model class Gson parses into. The concrete
 * ids take the "<type>_<ads_type>" form that AdvertiseDeserializer builds, so a parsed ad resolves
 * to one of them.
 */
package app.advertise;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;

import ads.element2.BannerAd;
import ads.element2.BannerHolder;
import ads.element2.GoogleNativeAd;
import ads.element2.NativeAdHolder;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import parsable.ParsableAtom;

import atoms2.AtomWithCreators;

import banner.BannerAdBinder;
import banner.BannerAdModel;

import module.Module;

public class AdvertiseAtoms extends Module {

    private static AdvertiseAtoms instance;

    /**
     * Creates the instance on the first call and returns that same instance after that.
     */
    public static Module get() {
        if (instance == null) instance = new AdvertiseAtoms();

        return instance;
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]
                {
                        advertiseAtom(),
                        googleBannerAtom(), tapsellBannerAtom(), googleNativeAtom()
                };
    }

    /**
     * The base atom has no creator, only the Advertise model class.
     */
    private Atom advertiseAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(Advertise.ATOM).build(), Advertise.class);
    }

    private Atom tapsellBannerAtom() {
        // Reuses the Google banner layout but binds it with BannerAdBinder over BannerAdModel.
        return ParsableAtom.create(AtomWithCreators.builder().id("tapsell_banner").creator(new AbstractLayoutBinderCreator(R.layout.ad_google_banner) {
            @Override
            protected Binder2 create(View view) {
                return BannerAdBinder.create(view);
            }
        }).build(), BannerAdModel.class);
    }

    private Atom googleBannerAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id("google_banner").creator(new AbstractLayoutBinderCreator(R.layout.ad_google_banner) {
            @Override
            protected Binder2 create(View view) {
                return BannerHolder.create(view);
            }
        }).build(), BannerAd.class);
    }

    /**
     * Same shape as the banner atoms but with the native layout, NativeAdHolder and
     * GoogleNativeAd.
     */
    private Atom googleNativeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id("google_native").creator(new AbstractLayoutBinderCreator(R.layout.ad_google_native) {
            @Override
            protected Binder2 create(View view) {
                return NativeAdHolder.create(view);
            }
        }).build(), GoogleNativeAd.class);
    }

    /**
     * Registers nothing on the GsonBuilder.
     */
    @Override
    public void build(GsonBuilder builder) {

    }
}
