/*
 * Stores a trigger's required id and hashes it in lowercase, so the hash agrees with
 * Trigger.equals, which compares ids ignoring case.
 */
package com.lanravia.nargeel.analytics.core;

abstract class TriggerBase extends Trigger {

    private final String id;

    TriggerBase(final String id) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "Trigger{" +
                "id=" + id +
                "}";
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // For example, "Click" and "click" are equal, and both hash the string "click".
        h ^= id.toLowerCase().hashCode();
        return h;
    }

}
