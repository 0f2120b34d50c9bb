/*
 * Reports Last_dq_time as the current time from DateUtils.getTime, read fresh each time handle
 * runs; nothing is stored, so updateProperties only rejects null and resetParams has nothing to
 * clear.
 */
package app.userstate;

import analytics3.PropertyHandler;
import kotlin.jvm.internal.Intrinsics;

// Properties Last_dq_time
public final class LastDqTimeProperty extends PropertyHandler {
  public static final LastDqTimeProperty INSTANCE = new LastDqTimeProperty();

  private LastDqTimeProperty() {
  }

  @Override public void updateProperties(UserStats userProperties) {
    Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
  }

  @Override public void handle() {
    String lastTime = DateUtils.getTime();
    sendProperty(lastTime);
  }

  @Override public void resetParams() {

  }

  @Override public String propertyKey() {
    return "Last_dq_time";
  }
}
