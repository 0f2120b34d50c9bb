/*
 * Immutable Lock holding the status flag and type string, with value equality against any Lock by
 * its status() and type().
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import com.google.gson.annotations.SerializedName;

abstract class LockValue extends Lock {
    private final boolean lockStatus;
    private final String lockType;

    LockValue(boolean lockStatus, String lockType) {
        this.lockStatus = lockStatus;
        this.lockType = lockType;
    }

    @Override
    @SerializedName("status")
    public boolean status() {
        return lockStatus;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return lockType;
    }

    @Override
    public String toString() {
        return "Lock{"
                + "status=" + lockStatus + ", "
                + "type=" + lockType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Lock implementation compares equal when the status matches and the type is equal,
        // with a null type matching only null.
        if (o instanceof Lock) {
            Lock that = (Lock) o;
            return this.lockStatus == that.status()
                    && (this.lockType == null ? that.type() == null : this.lockType.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the codes Boolean.hashCode uses for true and false; the type's hash is
        // mixed in after another multiply by 1000003.
        h ^= lockStatus ? 1231 : 1237;
        h *= 1000003;
        h ^= (lockType == null) ? 0 : this.lockType.hashCode();
        return h;
    }

}
