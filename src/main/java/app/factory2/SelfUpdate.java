/*
 * A page element that lists app stores able to open an update page. It resolves the first listed
 * store whose app is installed and enabled, and it supplies a navigator that opens that store at
 * the store's uri. Gson reads and writes it through the adapter hooks here, with short keys and
 * the long names as alternates.
 */
package app.factory2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.atom.Universe;
import app.navigation2.Navigator;
import app.target.PageElement;

import java.util.List;

public abstract class SelfUpdate extends PageElement {

    public static Navigator navigator(PageElement pageElement) {
        // Returns null for anything that is not a SelfUpdate or has no usable store, so callers
        // can treat null as meaning no navigation is available.
        if (pageElement == null) return null;
        if (!(pageElement instanceof SelfUpdate)) return null;
        SelfUpdate selfUpdate = (SelfUpdate) pageElement;
        if (selfUpdate.store() == null) return null;
        return new StoreNavigator(selfUpdate);
    }

    public static TypeAdapter<SelfUpdate> adapter(Gson gson) {
        return PageElement.adapter(new AbstractAtomEntry.AtomEntryTypeAdapter(gson));
    }

    /**
     * Returns the first listed store whose app is installed and enabled, or null.
     */
    public Store store() {
        List<Store> stores = stores();
        if (stores == null) return null;
        PackageManager packageManager = Universe.get().contextForce().getPackageManager();
        for (Store store : stores) {
            ApplicationInfo info = null;
            try {
                // A missing package throws NameNotFoundException, which leaves info null so the
                // loop moves on to the next store.
                info = packageManager.getApplicationInfo(store.packageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (info != null && info.enabled) return store;
        }
        return null;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "target",
            value = "t"
    )
    @Override
    public abstract PageElement target();

    @com.google.gson.annotations.SerializedName(
            alternate = "stores",
            value = "s"
    )
    abstract List<Store> stores();

    public abstract static class Store implements Parcelable {
        public static TypeAdapter<Store> adapter(Gson gson) {
            return new StoreTypeAdapterBase.StoreTypeAdapter(gson);
        }

        @com.google.gson.annotations.SerializedName(alternate = "package_name", value = "p")
        public abstract String packageName();

        @com.google.gson.annotations.SerializedName(alternate = "uri", value = "u")
        public abstract String uri();
    }


    private static class StoreNavigator extends Navigator {

        public StoreNavigator(SelfUpdate selfUpdate) {
            super(selfUpdate);
        }

        @Override
        protected boolean navigate(PageElement pageElement) {
            if (!(pageElement instanceof SelfUpdate)) return false;
            // The store is resolved again at navigation time, because installed apps may have
            // changed since the navigator was built.
            Store store = ((SelfUpdate) pageElement).store();
            if (store == null) return false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from the Universe context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage pins the intent to the chosen store's app, so no other handler of the uri
            // is picked.
            intent.setPackage(store.packageName());
            intent.setData(Uri.parse(store.uri()));
            Universe.get().contextForce().startActivity(intent);
            return true;
        }
    }

}
