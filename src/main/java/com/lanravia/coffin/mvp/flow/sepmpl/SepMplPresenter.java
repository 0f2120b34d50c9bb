/*
 * Presenter contract for the SEP MPL flow; NAME is the key the view reports to look it up.
 */
package com.lanravia.coffin.mvp.flow.sepmpl;

import com.lanravia.coffin.mvp.core.Presenter;

public interface SepMplPresenter extends Presenter {

    String NAME = "SepMpl";

}
