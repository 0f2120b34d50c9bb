/*
 * Screen callbacks the SEP MPL presenter uses for loading, failure and completion.
 */
package com.lanravia.coffin.mvp.flow.sepmpl;

public interface SepMplView {

    void showLoading();

    void syncFailed(String message);

    void setDone(String resultJson);

    void purchaseFailed(String errMessage, int resultCode);

}
