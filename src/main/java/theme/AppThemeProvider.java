package theme;

/**
 * Supplier of the app's theme, reached through AppEnvironment.theme(). Callers use the type only
 * (the environment hands out none), so it declares no members.
 */
public interface AppThemeProvider {
}
