/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.google.android.gms.ads.mediation;

@Deprecated
public interface LegacyMediationMarker {}
