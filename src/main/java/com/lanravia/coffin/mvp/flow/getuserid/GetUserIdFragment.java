/*
 * Shows the user-id entry screen. Its layout comes from the theme's layout-id provider, and its
 * view side is a GetUserIdViewImpl bound to this fragment.
 */
package com.lanravia.coffin.mvp.flow.getuserid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;

public class GetUserIdFragment extends MvpFragment<GetUserIdPresenter> {

    public static GetUserIdFragment create() {
        Bundle args = new Bundle();
        final GetUserIdFragment fragment = new GetUserIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from theme configuration, so each theme can supply its own user-id
        // screen layout.
        int layoutId = getThemeConfiguration().getLayoutIdProvider().userIdLayoutId();
        return LayoutInflater.from(container.getContext())
                .inflate(layoutId, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        return new GetUserIdViewImpl(this);
    }
}
