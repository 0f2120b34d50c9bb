package com.lanravia.medal.universe.teamdetail.transfer;

/**
 * Pairs each of the four transfer kinds with the lowercase string that getType returns.
 */
public enum TransferType {
    TRANSFERRED("transfered"),
    FREE_TRANSFER("free_transfer"),
    RUMORED("rumour"),
    LOAN("loan");

    private final String type;

    TransferType(String s) {
        this.type = s;
    }

    public final String getType() {
        return type;
    }
}
