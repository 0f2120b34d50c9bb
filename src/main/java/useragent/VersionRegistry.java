package useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the versions of the libraries that will be part of the reported user-agent. When a library
 * wants to be part of the user-agent, it should add itself to this registry. It will eventually
 * be part of the {@link RegisteredUserAgent}.
 */
public class VersionRegistry {
    /** Versions of each library in the registry. */
    private final Set<LibraryVersion> libraryVersions = new HashSet<>();

    /**
     * Volatile is required for the double-checked locking below. Without it, another thread could
     * see a partly built instance.
     */
    private static volatile VersionRegistry instance;

    VersionRegistry() {}

    public static VersionRegistry getInstance() {
        if (instance == null) {
            synchronized (VersionRegistry.class) {
                if (instance == null) {
                    instance = new VersionRegistry();

                }
            }
        }
        return instance;
    }

    /**
     * Entries are kept in a HashSet, so the order of the output is not the order of registration.
     */
    public void registerVersion(String libraryName, String version) {
        synchronized (libraryVersions) {
            libraryVersions.add(LibraryVersion.create(libraryName, version));
        }
    }


    /**
     * Returns a read-only snapshot of the set, taken under the lock. Later registrations do not show
     * up in it.
     */
    Set<LibraryVersion> getLibraryVersions() {
        synchronized (libraryVersions) {
            return Collections.unmodifiableSet(new HashSet<>(libraryVersions));
        }
    }


}
