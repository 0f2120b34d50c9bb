/*
 * Keeps one shared map from each menu key to a ready-built side-menu item. Each item pairs title,
 * description and icon resources with an optional navigation target. The map is filled when the
 * class loads and again on every initItems call, which empties it and rebuilds every item and
 * target. Home, night mode and language have no target, because their rows handle taps themselves
 * or use their own controls.
 */
package app.sidemenu;

import com.lanravia.medal.R;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.platform.AppServices;

import app.atom.Universe;
import app.basic.ContentElement.ContentElementValue;
import app.login.source.LoginScene;
import app.net.ApiClient;
import app.target.PageElement;

import java.util.HashMap;

public final class MenuRegistry {
    public static final MenuRegistry INSTANCE = new MenuRegistry();

    /**
     * Static fields and blocks run in text order, so the map exists before the static block below
     * calls initItems. INSTANCE is already set by then, and the About entry relies on it.
     */
    private static final HashMap<String, SideMenuItem> itemsByKey = new HashMap();

    static {
        INSTANCE.initItems();
    }

    private MenuRegistry() {
    }

    public final void initItems() {
        // Clearing first means a rebuild replaces every entry with new objects, so items handed
        // out earlier are no longer the ones held in the map.
        if (!itemsByKey.isEmpty()) {
            itemsByKey.clear();
        }
        itemsByKey.put(MenuKey.HOME.getKey(),
                new SideMenuItem(MenuKey.HOME.getKey(), R.string.mdl_st_common_drawer_home,
                        R.string.mdl_st_common_sentence_return_to_first_page, R.drawable.m_ic_drawer_home, null));

        itemsByKey.put(MenuKey.PROFILE.getKey(),
                new SideMenuItem(MenuKey.PROFILE.getKey(), R.string.mdl_st_common_profile,
                        R.string.mdl_st_common_sentence_profile_description, R.drawable.m_ic_drawer_profile, buildProfileTarget()));

        itemsByKey.put(MenuKey.SIGN_IN_SIGN_OUT.getKey(),
                new SideMenuItem(MenuKey.SIGN_IN_SIGN_OUT.getKey(), R.string.mdl_st_common_phrase_sign_in_up,
                        R.string.mdl_st_common_sentence_sign_in_description, R.drawable.m_ic_drawer_profile, buildSignInTarget()));

        itemsByKey.put(MenuKey.SUBSCRIPTION.getKey(),
                new SideMenuItem(MenuKey.SUBSCRIPTION.getKey(), R.string.mdl_st_common_subscription,
                        R.string.mdl_st_common_sentence_subscription_description, R.drawable.m_ic_drawer_subscription, buildSubscriptionTarget()));

        itemsByKey.put(MenuKey.NIGHT_MODE.getKey(),
                new SideMenuItem(MenuKey.NIGHT_MODE.getKey(), R.string.mdl_st_common_phrase_night_mode,
                        R.string.mdl_st_common_sentence_night_mode_description, R.drawable.m_ic_drawer_theme, null));

        itemsByKey.put(MenuKey.LANGUAGE.getKey(),
                new SideMenuItem(MenuKey.LANGUAGE.getKey(), R.string.mdl_st_common_language,
                        R.string.mdl_st_common_sentence_language_description, R.drawable.m_ic_drawer_change_language, null));

        itemsByKey.put(MenuKey.ABOUT.getKey(),
                new SideMenuItem(MenuKey.ABOUT.getKey(), R.string.mdl_st_common_about_us, R.string.mdl_st_common_sentence_about_description,
                        R.drawable.drawer_about, MenuRegistry.INSTANCE.getAboutElement()));

        // "Faq" and "TelreNia" have no MenuKey constant, so callers must pass these exact
        // strings.
        itemsByKey.put("Faq",
                new SideMenuItem("Faq", R.string.mdl_st_common_emphasized_faq,
                        R.string.mdl_st_common_sentence_faq_description_alert, R.drawable.drawer_faq, buildFaqTarget()));

        itemsByKey.put("TelreNia",
                new SideMenuItem("TelreNia", R.string.mdl_st_common_phrase_more_chance,
                        R.string.mdl_st_common_sentence_more_chance_description, R.drawable.drawer_more_chance, buildMoreChanceTarget()));
    }

    /**
     * The login target opened from the menu uses the same atom for both the page and its network
     * atom, and it resolves its path through ApiClient.
     */
    private final PageElement buildSignInTarget() {
        return LoginContent.builder()
                .loginFrom(LoginScene.MENU)
                .url(ApiClient.getUrl("/coffin/coffin-view"))
                .atom(Universe.atom("LoginElement"))
                .networkAtom(Universe.atom("LoginElement"))
                .build();
    }

    /**
     * The profile, subscription, more-chance and FAQ builders each set only a url and an atom. The
     * profile and more-chance paths are relative, while the subscription and FAQ entries use full
     * addresses.
     */
    private final PageElement buildProfileTarget() {
        return ContentElementValue.builder()
                .url("/user/profile/info")
                .atom(Universe.atom("Profile"))
                .build();
    }

    private final PageElement buildSubscriptionTarget() {
        return ContentElementValue.builder()
                .atom(Universe.atom("NewSubsLandingNetwork"))
                .url("https://ws.appsite.example/v8_2_0/subscribe-landing")
                .build();
    }

    private final PageElement buildMoreChanceTarget() {
        return ContentElementValue.builder()
                .url("/referral/my-page/index")
                .atom(Universe.atom("TelreNiaNetwork"))
                .build();
    }

    private final PageElement buildFaqTarget() {
        return ContentElementValue.builder()
                .url("http://appsite.example/faq")
                .atom(Universe.atom("AppWebView"))
                .build();
    }

    public final PageElement getAboutElement() {
        // Unlike the other targets, the About url comes from a shared constants holder and is read
        // each time this method is called.
        String aboutUrl = AppServices.UrlConstants.getAboutUrl();
        return ContentElementValue.builder()
                .url(aboutUrl)
                .atom(Universe.atom("AppWebView"))
                .build();
    }

    public final SideMenuItem createMenuItem(String key) {
        // Returns the stored item itself, not a copy, so every menu built before the next rebuild
        // shares it. An unknown key, including a wrong-case one such as "home", throws instead of
        // returning null.
        SideMenuItem item = itemsByKey.get(key);
        if (item == null) {
            throw new RuntimeException("undefined menuItem key : " + key);
        }

        return item;
    }
}
