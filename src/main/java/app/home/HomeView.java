/*
 * Data-loading view for QuickSetupData that can also navigate home and add analytics.
 */
package app.home;

import app.base.DataLoadingView;
import app.quicksetup2.QuickSetupData;

public interface HomeView extends DataLoadingView<QuickSetupData> {
    void navigateHome();

    void addAnalytics();
}
