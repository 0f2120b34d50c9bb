/*
 * Names each known side-menu entry and the string key used for it in key lists and registry
 * lookups.
 */
package app.sidemenu;

public enum MenuKey {

    HOME("Home"),
    PROFILE("Profile"),
    SUBSCRIPTION("Subscription"),
    NIGHT_MODE("NightMode"),
    LANGUAGE("Language"),
    ABOUT("About"),
    SIGN_IN_SIGN_OUT("SignInSignOut");

    private final String key;

    public final String getKey() {
        return this.key;
    }

    private MenuKey(String key) {
        this.key = key;
    }
}
