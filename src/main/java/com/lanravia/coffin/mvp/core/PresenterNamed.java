/*
 * Exposes the name MvpFragment uses to look up a presenter factory.
 */
package com.lanravia.coffin.mvp.core;

public interface PresenterNamed {

    String getPresenterName();
}
