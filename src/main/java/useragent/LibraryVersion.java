/*
 * Abstract library name and version pair; create builds a DefaultLibraryVersion from both values.
 */
package useragent;

abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();

    static LibraryVersion create(String libraryName, String version) {
        return new DefaultLibraryVersion(libraryName, version);
    }
}
