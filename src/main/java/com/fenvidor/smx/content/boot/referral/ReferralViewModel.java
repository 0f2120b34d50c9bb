/*
 * Keeps one ReferralPresenter per activity, beyond the life of controller views.
 */
package com.fenvidor.smx.content.boot.referral;

import android.arch.lifecycle.ViewModel;

public class ReferralViewModel extends ViewModel {
    ReferralPresenter presenter = new ReferralPresenter();
}
