/*
 * Keeps the user's first login time under the FIRST_LOGIN_TIME group key: updateProperties stores
 * it from a UserStats snapshot, handle reads it back and sends it after conversion by
 * DateUtils.convertToDate, and resetParams blanks it.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager.PropertyGroup;
import kotlin.jvm.internal.Intrinsics;

public final class FirstLoginTimeProperty extends PropertyHandler {

  public static final FirstLoginTimeProperty INSTANCE = new FirstLoginTimeProperty();

  private FirstLoginTimeProperty() {
  }

  @Override public String propertyKey() {
    return "First_login_time";
  }

  @Override public void resetParams() {
    storeProperty(PropertyGroup.FIRST_LOGIN_TIME.toString(), "");
  }

  @SuppressWarnings("ConstantConditions") @Override public void handle() {
    // "0" is the fallback when nothing has been stored under the key yet.
    String s = restoreProperty(PropertyGroup.FIRST_LOGIN_TIME.toString(), "0");
    sendProperty(DateUtils.convertToDate(s));
  }

  @Override public void updateProperties(UserStats userProperties) {
    Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
    // A null or empty incoming value is replaced by "0", the same fallback handle uses, so an
    // update stores "0" rather than an empty value.
    String firstLoginTime =
        (userProperties.firstLoginTime() != null && !userProperties.firstLoginTime().isEmpty())
            ? userProperties.firstLoginTime() : "0";
    if (firstLoginTime == null) {
      Intrinsics.throwNpe();
    }
    INSTANCE.storeProperty(PropertyGroup.FIRST_LOGIN_TIME.toString(), firstLoginTime);
  }
}
