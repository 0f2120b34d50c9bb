/*
 * Callbacks the check presenter uses to show progress, an error with a retry or go-back action, or
 * several flows.
 */
package com.lanravia.coffin.mvp.flow.check;

import com.lanravia.coffin.mvp.core.MvpView;

import flow.model.Flow;

import java.util.List;

public interface CheckView extends MvpView<CheckPresenter> {

    void showFlows(List<Flow> flows);

    void showErrorWithGoBack(String error);

    void showErrorWithRetry(String error);

    void showProgressBar();
}
