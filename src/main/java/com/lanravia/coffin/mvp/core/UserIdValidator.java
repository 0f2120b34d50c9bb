/*
 * Checks a user id string against the format the flow configuration selects.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.FlowConfiguration;
import android.util.Patterns;

public class UserIdValidator {

    private final FlowConfiguration flowConfiguration;

    public UserIdValidator(FlowConfiguration flowConfiguration) {
        this.flowConfiguration = flowConfiguration;
    }

    public boolean validate(String userId) {
        if (userId == null) {
            return false;
        }
        // Phone pattern for MSISDN is tested first, then the email pattern; any other id type only
        // needs at least one character, so a zero-length id is rejected.
        if (flowConfiguration.isUserIdTypeMsisdn()) {
            return Patterns.PHONE.matcher(userId).matches();
        } else if (flowConfiguration.isUserIdTypeEmail()) {
            return Patterns.EMAIL_ADDRESS.matcher(userId).matches();
        } else {
            return userId.length() > 0;
        }
    }
}
