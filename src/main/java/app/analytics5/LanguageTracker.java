/*
 * Reports a language change from the drawer or get-started screen.
 */
package app.analytics5;

public interface LanguageTracker {
    public void changeLangDrawer(String lang);

    public void changeLangGetStarted(String lang);
}
