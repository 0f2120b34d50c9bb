/*
 * Reports profile completeness as an analytics user property under Profile_state. updateProperties
 * stores the four flags from a UserStats profile as "true"/"false" strings. handle reads them
 * back, encodes them with ProfilePropertyEncoder and sends the result.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager.ActionTypes;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStateProperty extends PropertyHandler {
   public static final ProfileStateProperty INSTANCE = new ProfileStateProperty();

   @Override
   public String propertyKey() {
      return "Profile_state";
   }

   @Override
   public void handle() {
      // A flag that was never stored defaults to "false". Boolean.parseBoolean also treats any
      // text other than "true" (ignoring case) as false.
      String property = this.restoreProperty(ActionTypes.ProfileField.PIC.getValue(), "false");
      if (property == null) {
         Intrinsics.throwNpe();
      }

      boolean hasPic = Boolean.parseBoolean(property);
      property = this.restoreProperty(ActionTypes.ProfileField.NAME.getValue(), "false");
      if (property == null) {
         Intrinsics.throwNpe();
      }

      boolean hasName = Boolean.parseBoolean(property);
      property = this.restoreProperty(ActionTypes.ProfileField.TEL.getValue(), "false");
      if (property == null) {
         Intrinsics.throwNpe();
      }

      boolean hasTel = Boolean.parseBoolean(property);
      property = this.restoreProperty(ActionTypes.ProfileField.EML.getValue(), "false");
      if (property == null) {
         Intrinsics.throwNpe();
      }

      boolean hasEmail = Boolean.parseBoolean(property);
      property = ProfilePropertyEncoder.INSTANCE.getProperty(hasPic, hasName, hasTel, hasEmail);
      this.sendProperty(property);
   }

   /**
    * Leaves the stored flags untouched, so handle keeps reporting the last profile it saw until
    * updateProperties stores a new one.
    */
   @Override
   public void resetParams() {
   }

   @Override
   public void updateProperties(UserStats userProperties) {
      Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
      UserStats.ProfileState it = userProperties.profile();
      // When there is no profile section, the earlier flags stay as they were. INSTANCE is this
      // same singleton, so storeProperty writes to this handler's storage.
      if (it != null) {
         INSTANCE.storeProperty(ActionTypes.ProfileField.PIC.getValue(), String.valueOf(it.hasPic()));
         INSTANCE.storeProperty(ActionTypes.ProfileField.NAME.getValue(), String.valueOf(it.hasName()));
         INSTANCE.storeProperty(ActionTypes.ProfileField.TEL.getValue(), String.valueOf(it.hasPhone()));
         INSTANCE.storeProperty(ActionTypes.ProfileField.EML.getValue(), String.valueOf(it.hasEmail()));
      }

   }

   private ProfileStateProperty() {
   }
}
