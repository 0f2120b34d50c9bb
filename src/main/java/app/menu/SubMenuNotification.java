/*
 * Joins SupportMenu and SubMenu into one type and adds no members.
 */
package app.menu;

import android.support.v4.internal.view.SupportMenu;
import android.view.SubMenu;

public interface SubMenuNotification extends SupportMenu, SubMenu {
}
