/*
 * Declares an empty public interface that has no methods or constants.
 */
package androidx.versionedparcelable;

public interface MRR_2 {
}
