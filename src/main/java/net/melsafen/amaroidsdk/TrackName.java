package net.melsafen.amaroidsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The page name an activity or fragment is tracked under. AmaroidTracker.trackViewSubject reads
 * it at run time and falls back to the class's simple name when it is absent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TrackName {
    String value();
}
