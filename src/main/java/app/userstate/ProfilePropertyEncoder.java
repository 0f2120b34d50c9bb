/*
 * Encodes four profile flags as one string of four underscore-separated segments, each made of a
 * ProfileField value followed by y or n.
 */
package app.userstate;

import analytics3.UserPropertiesManager.ActionTypes;

public final class ProfilePropertyEncoder {
   public static final ProfilePropertyEncoder INSTANCE = new ProfilePropertyEncoder();

   public final String getProperty(boolean hasPic, boolean hasName, boolean hasTel, boolean hasEml) {
      // Segments always come in pic, name, tel, email order. For example, true, false, true, false
      // gives <pic>y_<name>n_<tel>y_<eml>n, where <pic> is ProfileField.PIC.getValue() and
      // likewise for the others.
      String property = hasPic ? ActionTypes.ProfileField.PIC.getValue() + "y" : ActionTypes.ProfileField.PIC.getValue() + "n";
      property = property + "_" + (hasName ? ActionTypes.ProfileField.NAME.getValue() + "y" : ActionTypes.ProfileField.NAME.getValue() + "n") + "_" + (hasTel ? ActionTypes.ProfileField.TEL.getValue() + "y" : ActionTypes.ProfileField.TEL.getValue() + "n") + "_" + (hasEml ? ActionTypes.ProfileField.EML.getValue() + "y" : ActionTypes.ProfileField.EML.getValue() + "n");
      return property;
   }

   private ProfilePropertyEncoder() {
   }
}
