/*
 * Wraps one library name and version as a set-contributing component of type LibraryVersion.
 */
package useragent;

import com.google.firebase.components.Component;

public class VersionComponent {
    public static Component<?> create(String libraryName, String version) {
        return Component.intoSet(
                LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }
}
