/*
 * Supplies one string; App subclasses install it, and AppEnvironment exposes it.
 */
package com.fenvidor.smx.misc.platform;

public interface PrivacyTermsProvider {

    String stringAppendedForPrivacyAndTermsAndCondition();
}
