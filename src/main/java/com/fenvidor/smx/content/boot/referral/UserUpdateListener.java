/*
 * Lets a referral screen's target controller receive the user after a successful code.
 */
package com.fenvidor.smx.content.boot.referral;

import com.lanravia.medal.misc.user.AppUser;

public interface UserUpdateListener {
    void updateParent(AppUser user);
}
