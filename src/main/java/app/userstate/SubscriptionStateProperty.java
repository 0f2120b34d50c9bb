/*
 * Stores the subscription state from a UserStats snapshot under the SUBSCRIPTION_STAT group key
 * and sends it as Subscription_state when handled; resetParams blanks it.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager.PropertyGroup;
import kotlin.jvm.internal.Intrinsics;

// Properties Subscription_state
public final class SubscriptionStateProperty extends PropertyHandler {

  public static final SubscriptionStateProperty INSTANCE = new SubscriptionStateProperty();

  private SubscriptionStateProperty() {
  }

  @Override public String propertyKey() {
    return "Subscription_state";
  }

  @SuppressWarnings("ConstantConditions")
  @Override public void handle() {
    // "-" is sent when nothing has been stored under the key.
    String subscriptionState = restoreProperty(PropertyGroup.SUBSCRIPTION_STAT.toString(), "-");
    if (subscriptionState == null) {
      Intrinsics.throwNpe();
    }
    sendProperty(subscriptionState);
  }

  @Override public void resetParams() {
    storeProperty(PropertyGroup.SUBSCRIPTION_STAT.toString(), "");
  }

  @Override public void updateProperties(UserStats userProperties) {
    Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
    // The value is stored as given, without the null or empty substitution the first login time
    // update applies.
    INSTANCE.storeProperty(PropertyGroup.SUBSCRIPTION_STAT.toString(),
        userProperties.subscriptionStat());
  }
}
