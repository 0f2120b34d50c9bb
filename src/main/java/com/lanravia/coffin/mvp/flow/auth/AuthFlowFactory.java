package com.lanravia.coffin.mvp.flow.auth;

import com.lanravia.coffin.mvp.core.MvpFragment;

/**
 * Builds the screen FlowFactory shows for an authentication flow (Flow.TYPE_AUTH).
 */
public class AuthFlowFactory {

    private AuthFlowFactory() {
    }

    public static MvpFragment create() {
        return AuthFragment.create();
    }
}
