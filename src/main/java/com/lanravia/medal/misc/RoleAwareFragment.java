/*
 * Tracks the signed-in user's role for a loading content controller and calls a subclass hook
 * whenever the current role differs from the last one seen. That last-seen role lives in one
 * field. It is set from the first non-null user the user stream delivers, saved in the state
 * bundle under "role" and read back on restore. After each mismatch the hook gets the old and
 * current roles, and then the field takes the current role.
 */
package com.lanravia.medal.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.target.PageElement;

import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;

public abstract class RoleAwareFragment<E extends PageElement> extends LoadingContentController<E> {

    private Role role;

    public RoleAwareFragment(final ContentElement model) {
        super(model);
    }

    public RoleAwareFragment(final Bundle bundle) {
        super(bundle);
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater,
                                final ViewGroup container) {
        final View view = super.onCreateView(inflater, container);
        // The observer is registered with this controller as owner, so role checks follow every
        // user update once the view exists.
        UserManager.get().getUser().observe(this, this::syncRole);
        return view;
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A role not yet seen is saved as NONE, so restore always finds a serialized name.
        bundle.putString("role", (role == null ? Role.NONE : role).serializedName());
    }

    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        final Role userRole = UserManager.get().getUserRole();
        // A missing key falls back to "none"; if the user manager also reports NONE, no change is
        // signalled.
        role = Role.forValue(bundle.getString("role", "none"));
        if (userRole != role) {
            onUserRoleChanged(role, userRole);
            role = userRole;
        }
    }

    private void syncRole(final AppUser user) {
        if (user == null) {
            return;
        }
        // Only the first non-null user sets the baseline; later updates compare against the stored
        // role instead.
        if (role == null) {
            role = Role.forValue(user.role());
        }
        // The comparison uses the manager's current role, not the emitted user's role field, and
        // the field is updated only after the hook returns.
        if (role != UserManager.get().getUserRole()) {
            onUserRoleChanged(role, UserManager.get().getUserRole());
            role = UserManager.get().getUserRole();
        }
    }

    protected abstract void onUserRoleChanged(final Role role, final Role userRole);
}
