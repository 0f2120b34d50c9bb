package app.landing

import app.mvp.CachedDataPresenter
import response.DataProvider
import subscription.landing.SubsLandingPage

/**
 * Loads the subscription landing page for LandingController through its DataProvider and keeps
 * it until clearCache.
 */
class LandingPresenter(dataProvider: DataProvider<SubsLandingPage>) :
        CachedDataPresenter<SubsLandingPage>(dataProvider)
