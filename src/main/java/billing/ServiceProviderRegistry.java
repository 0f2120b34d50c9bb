/*
 * Maps a numeric provider id to a fixed ProviderInfo by its position in a list. The constructor
 * fills the list once in a set order and getFor only indexes into it, so the SERVICE_PROVIDER_
 * constants 0 to 3 in ServiceRequest line up with this insertion order.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderRegistry {
    private final List<ProviderInfo> providers;

    public ServiceProviderRegistry() {
        // The insertion order is the id mapping. Reordering these adds changes which provider each
        // stored id resolves to.
        providers = new ArrayList<>();
        providers.add(new IranAppsProvider());
        providers.add(new GooglePlayProvider());
        providers.add(new CafeBazaarProvider());
        providers.add(new MarketProvider());
    }

    public ProviderInfo getFor(int serviceProviderId) {
        // There is no range check. An id outside 0 to 3, such as getFor(4), makes List.get throw
        // IndexOutOfBoundsException.
        return providers.get(serviceProviderId);
    }

    /**
     * Each nested provider returns constants only. Of the four, only the one at index 1 reports
     * extended true and iabMinApi 6; the other three report false and 3.
     */
    static class IranAppsProvider implements ProviderInfo {

        @Override
        public String servicePackage() {
            return "ir.quavilin.android.iranapp";
        }

        @Override
        public String bindAction() {
            return "ir.quavilin.iranapps.billing.InAppBillingService.BIND";
        }

        @Override
        public int iabMinApi() {
            return 3;
        }

        @Override
        public boolean extended() {
            return false;
        }
    }

    static class GooglePlayProvider implements ProviderInfo {

        @Override
        public String servicePackage() {
            return "com.android.vending";
        }

        @Override
        public String bindAction() {
            return "com.android.vending.billing.InAppBillingService.BIND";
        }

        @Override
        public int iabMinApi() {
            return 6;
        }

        @Override
        public boolean extended() {
            return true;
        }
    }

    static class CafeBazaarProvider implements ProviderInfo {

        @Override
        public String servicePackage() {
            return "com.farsitel.bazaar";
        }

        @Override
        public String bindAction() {
            return "ir.cafebazaar.pardakht.InAppBillingService.BIND";
        }

        @Override
        public int iabMinApi() {
            return 3;
        }

        @Override
        public boolean extended() {
            return false;
        }
    }

    static class MarketProvider implements ProviderInfo {

        @Override
        public String servicePackage() {
            return "ir.mservices.market";
        }

        @Override
        public String bindAction() {
            return "ir.mservices.market.InAppBillingService.BIND";
        }

        @Override
        public int iabMinApi() {
            return 3;
        }

        @Override
        public boolean extended() {
            return false;
        }
    }
}
