/*
 * Hosts the SEP MPL screen. create gives the fragment an empty argument bundle, inflateView uses
 * the shared coffin_iab layout, and provideView supplies SepMplViewImpl, which ties the screen to
 * the SepMpl presenter.
 */
package com.lanravia.coffin.mvp.flow.sepmpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;

public class SepMplFragment extends MvpFragment<SepMplPresenter> {

    public static SepMplFragment create() {
        final SepMplFragment fragment = new SepMplFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext())
                .inflate(ResourceIds.layout.coffin_iab, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        return new SepMplViewImpl(this);
    }

}
