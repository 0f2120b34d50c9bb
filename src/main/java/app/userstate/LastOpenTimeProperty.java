/*
 * Sends Last_open_time as the current time taken from DateUtils.getTime at each handle call; no
 * value is kept between calls, so updates only check for null and reset does nothing.
 */
package app.userstate;

import analytics3.PropertyHandler;
import kotlin.jvm.internal.Intrinsics;

// Properties Last_open_time
public final class LastOpenTimeProperty extends PropertyHandler {
  public static final LastOpenTimeProperty INSTANCE = new LastOpenTimeProperty();

  private LastOpenTimeProperty() {}


  @Override public void handle() {
    String lastTime = DateUtils.getTime();
    sendProperty(lastTime);
  }

  @Override public void updateProperties(UserStats userProperties) {
    Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
  }

  @Override public void resetParams() {

  }

  @Override public String propertyKey() {
    return "Last_open_time";
  }
}
