/*
 * Keeps one ChildrenCodesPresenter for this ViewModel's lifetime, shared by registering
 * controllers.
 */
package com.lanravia.medal.universe.referralchilderen;

import android.arch.lifecycle.ViewModel;

public class UserChildrenViewModel extends ViewModel {

    ChildrenCodesPresenter codesPresenter = new ChildrenCodesPresenter();
}
