/*
 * Builds the check screen as a fragment: create packs a user id, its id type and a string
 * attribute map into the fragment arguments, and the fragment later unpacks the id and attributes
 * to build a CheckViewImpl as its view. The layout comes from the theme configuration's layout
 * provider. The id type is stored in the arguments but not read back in this class.
 */
package com.lanravia.coffin.mvp.flow.check;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;

import java.util.HashMap;
import java.util.Map;

public class CheckFragment extends MvpFragment<CheckPresenter> {

    public static final String EXTRA_USER_ID = "user-id";
    public static final String EXTRA_ATTRS = "attrs";
    public static final String EXTRA_USER_TYPE = "user-type";

    /**
     * Each attribute entry is copied into a nested Bundle under its own key, because the arguments
     * Bundle holds a string-keyed bundle rather than a Map; getUserAttributes reverses this.
     */
    public static CheckFragment create(String userId, int userIdType, Map<String, String> attrs) {
        Bundle bundle = new Bundle();

        // Step 1: store the user id, its type and the attributes in the bundle
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putInt(EXTRA_USER_TYPE, userIdType);
        Bundle attrBundle = new Bundle();
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
            attrBundle.putString(entry.getKey(), entry.getValue());
        }

        bundle.putBundle(EXTRA_ATTRS, attrBundle);

        // Step 2: create the fragment and pass the bundle as its arguments
        CheckFragment fragment = new CheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected View inflateView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext())
                .inflate(getThemeConfiguration().getLayoutIdProvider().checkLayoutId(), container, false);
    }

    @NonNull
    @Override
    protected PresenterNamed provideView() {
        return new CheckViewImpl(this, getArguments().getString(EXTRA_USER_ID), getUserAttributes());
    }

    @NonNull
    private Map<String, String> getUserAttributes() {
        // A missing nested bundle yields an empty map, so the view always receives a non-null map.
        Bundle attrsBundle = getArguments().getBundle(EXTRA_ATTRS);
        if (attrsBundle == null) {
            attrsBundle = new Bundle();
        }

        Map<String, String> attrs = new HashMap<>();
        for (String key : attrsBundle.keySet()) {
            attrs.put(key, attrsBundle.getString(key));
        }
        return attrs;
    }
}
