/*
 * Singleton property handler that sends the fixed string 5.1.2-gpr under the key User_version each
 * time handle runs. It reads nothing from user stats and has no state to reset.
 */
package app.userstate;

import analytics3.PropertyHandler;
import kotlin.jvm.internal.Intrinsics;

public final class UserVersionProperty extends PropertyHandler {
    public static final UserVersionProperty INSTANCE = new UserVersionProperty();

    private UserVersionProperty() {
    }

    @Override
    public String propertyKey() {
        return "User_version";
    }

    @Override
    public void handle() {
        sendProperty("5.1.2-gpr");
    }

    @Override
    public void updateProperties(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
    }

    @Override
    public void resetParams() {
    }
}
