/*
 * Lists three vote states, each paired with the lowercase string that getType returns.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

public enum VoteType {

    NONE("none"),
    LIKE("like"),
    DISLIKE("dislike");

    private final String type;

    VoteType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
