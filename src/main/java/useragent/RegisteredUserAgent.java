package useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * The injected library versions are joined once, at construction. The registry is read again on
 * every call, so versions registered later still appear.
 */
public class RegisteredUserAgent implements UserAgent {

    /** The common, base information of the user-agent String. */
    private final String userAgentBase;

    /** The versions portion of the user-agent String, and the source of new libraries. */
    private final VersionRegistry versionRegistry;

    RegisteredUserAgent(Set<LibraryVersion> libraryVersions, VersionRegistry versionRegistry) {
        this.userAgentBase = joinLibraryVersions(libraryVersions);
        this.versionRegistry = versionRegistry;
    }

    /** Prepares & returns the User-Agent String. */
    @Override
    public String getUserAgent() {
        if (versionRegistry.getLibraryVersions().isEmpty()) {
            return userAgentBase;
        } else {
            // Example: if the injected set is {a/1, b/2} and the registry is {c/3}, the result is
            // "a/1 b/2 c/3". If the injected set is empty, the base is "" and the result starts
            // with a space.
            return userAgentBase + ' ' + joinLibraryVersions(versionRegistry.getLibraryVersions());
        }
    }

    /**
     * Concatenates a Set of library versions into a String of the form {@code [library name]/
     * [version] [library name]/[version] ...}.
     */
    private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        // Set iteration order decides the output order. An empty set yields "".
        StringBuilder userAgent = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            userAgent.append(libraryVersion.getLibraryName()).append('/');
            userAgent.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                userAgent.append(' ');
            }
        }
        return userAgent.toString();
    }

    /**
     * @return Component with this as provided service. It depends on the set of LibraryVersion.
     */
    public static Component<UserAgent> component() {
        // The container collects every LibraryVersion contributed through VersionComponent.create
        // and hands them to this factory.
        return Component.builder(UserAgent.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(
                        container ->
                                new RegisteredUserAgent(
                                        container.setOf(LibraryVersion.class), VersionRegistry.getInstance()))
                .build();
    }
}
