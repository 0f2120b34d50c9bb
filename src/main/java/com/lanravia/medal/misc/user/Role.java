package com.lanravia.medal.misc.user;

/**
 * Specifies the {@linkplain Role} of one {@linkplain AppUser}.
 */
public enum Role {
    /**
     * No {@linkplain Role} specified
     */
    NONE("none"),
    /**
     * Normal {@linkplain Role} for a user
     */
    NORMAL("normal"),
    /**
     * Privileged {@linkplain Role} for a user
     */
    PRIVILEGED("privileged");

    /**
     * serializedName is the lower-case wire string, distinct from the constant's name().
     */
    Role(final String serializedName) {
        this.serializedName = serializedName;
    }

    public String serializedName() {
        return serializedName;
    }

    private final String serializedName;

    /**
     * Handles to search and return a specific {@linkplain Role} based on the given
     * serialized name.
     *
     * @param serializedName The serialized name of the {@linkplain Role}
     * @return Returns the specific {@linkplain Role} based on the given serialized
     * name.
     * @throws IllegalArgumentException If there is no {@linkplain Role} associated
     *                                  with the given value.
     */
    public static Role forValue(final String serializedName) {
        // The constant's string is the receiver of equals, so a null argument reaches the
        // exception instead of a NullPointerException. Matching is exact and case-sensitive, so
        // "NONE" throws while "none" returns NONE.
        if (NONE.serializedName().equals(serializedName)) {
            return NONE;
        } else if (NORMAL.serializedName().equals(serializedName)) {
            return NORMAL;
        } else if (PRIVILEGED.serializedName().equals(serializedName)) {
            return PRIVILEGED;
        } else {
            throw new IllegalArgumentException("no role for value " + serializedName);
        }
    }
}
