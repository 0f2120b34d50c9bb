/*
 * Immutable holder for a three-part version number. Values are stored as given, with no range
 * checks, so new VersionInfo(1, 2, 3) reports major 1, minor 2 and micro 3.
 */
package com.google.android.gms.ads.mediation;

/**
 * Major, minor and micro version numbers.
 */
public final class VersionInfo {

    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    public final int getMajorVersion() {
        return majorVersion;
    }

    public final int getMinorVersion() {
        return minorVersion;
    }

    public final int getMicroVersion() {
        return microVersion;
    }
}
