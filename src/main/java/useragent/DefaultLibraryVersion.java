package useragent;

/**
 * The LibraryVersion that LibraryVersion.create makes: a library name and its version, equal by
 * both, so the registry's set holds each pair once.
 */
final class DefaultLibraryVersion extends LibraryVersion {
    private final String libraryName;
    private final String version;

    DefaultLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (libraryName.hashCode() * 1000003) ^ version.hashCode();
    }
}
