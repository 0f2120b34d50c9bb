/*
 * Turns an ordered list of menu keys into the matching side-menu items, rebuilding the registry
 * first so that every item gets newly built targets.
 */
package app.sidemenu;

import com.fenvidor.smx.misc.platform.App;

import java.util.ArrayList;
import java.util.List;

public final class MenuFactory {
    public static final MenuFactory INSTANCE = new MenuFactory();

    private MenuFactory() {
    }

    public final ArrayList<SideMenuItem> createMenu(List<String> itemsKey) {

        MenuRegistry.INSTANCE.initItems();
        ArrayList<SideMenuItem> list = new ArrayList<>();


        for (int index = 0; index < itemsKey.size(); ++index) {
            Object element = itemsKey.get(index);

            String key = (String) element;
            // The language item is only shown when more than one language is available
            if (MenuKey.LANGUAGE.getKey().equals(key)) {
                if (App.environment().language().isMultiLanguage()) {
                    list.add(MenuRegistry.INSTANCE.createMenuItem(key));

                }
            } else {
                // An unknown key makes the registry throw, so one bad key fails the whole menu; a
                // repeated key adds the same item object twice.
                list.add(MenuRegistry.INSTANCE.createMenuItem(key));
            }
        }


        return list;
    }
}
