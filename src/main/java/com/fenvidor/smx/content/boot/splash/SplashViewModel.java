/*
 * Holds one SplashPresenter per activity so it survives controller recreation.
 */
package com.fenvidor.smx.content.boot.splash;

import android.arch.lifecycle.ViewModel;

public class SplashViewModel extends  ViewModel{
    SplashPresenter presenter;

    public SplashViewModel(){
        presenter = new SplashPresenter();
    }
}
