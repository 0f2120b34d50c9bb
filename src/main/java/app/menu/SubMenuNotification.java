package app.menu;

import android.view.SubMenu;

/**
 * Joins ExtendedMenu with the platform SubMenu and declares nothing of its own.
 */
public interface SubMenuNotification extends ExtendedMenu, SubMenu {
}
