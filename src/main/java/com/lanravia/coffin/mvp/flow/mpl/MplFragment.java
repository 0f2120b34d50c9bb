/*
 * Hosts the payment screen: it inflates coffin_mpl, supplies an MplViewImpl bound to this
 * fragment, and turns the payment activity's result into an MplResult for MplPresenter.sync.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;

public class MplFragment extends MvpFragment<MplPresenter> {

    public static MplFragment create() {
        MplFragment f = new MplFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext()).inflate(ResourceIds.layout.coffin_mpl, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        // Passing the fragment lets the view start activities for a result, and those results
        // return to this onActivityResult.
        return new MplViewImpl(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE, the code MplViewImpl.start launches with, reaches the presenter;
        // other request codes are ignored.
        switch (requestCode) {
            case MplViewImpl.REQUEST_CODE:
                presenter().sync(MplResult.create(resultCode, data));
        }
    }
}
