package media.dash;

import android.net.Uri;

import com.google.android.exoplayer.util.Assertions;
import com.google.android.exoplayer.util.UriUtil;

/**
 * Encapsulates a URI, offset and length.
 */
public final class RangedUri {

  /**
   * The start position of the range.
   */
  public final long start;
  /**
   * The length of the range, or -1 if the range is unbounded.
   */
  public final long length;

  private final String uriBase;
  private final String uriReference;

  /**
   * Zero means not yet computed. A hash that really is 0 is just recomputed on every call, which
   * gives the same result because every input field is final.
   */
  private int hashCodeCache;

  /**
   * @param uriBase A base URI. Must be a valid absolute URI if {@code uriReference} is null.
   *     Otherwise, can be any valid URI.
   * @param uriReference A URI reference. Must be null or a valid URI.
   * @param start The start position of the range.
   * @param length The length of the range, or -1 if the range is unbounded.
   */
  public RangedUri(String uriBase, String uriReference, long start, long length) {
    // At least one part must be present, or there is nothing to resolve into a URI.
    Assertions.checkArgument(uriBase != null || uriReference != null);
    this.uriBase = uriBase;
    this.uriReference = uriReference;
    this.start = start;
    this.length = length;
  }

  /**
   * Returns the URI represented by this {@link RangedUri}.
   */
  public Uri getUri() {
    return UriUtil.resolveToUri(uriBase, uriReference);
  }

  public String getUriString() {
    return UriUtil.resolve(uriBase, uriReference);
  }

  /**
   * Attempts to merge this {@link RangedUri} with another.
   * <p>
   * A merge is successful if both instances define the same URI and if one of the instances
   * is immediately adjacent to the other.
   *
   * @param other The other {@link RangedUri}.
   * @return The merged result, or null if the {@link RangedUri}s cannot be merged.
   */
  public RangedUri attemptMerge(RangedUri other) {
    // Both sides are compared by their resolved URI string, so the same URI split differently into
    // base and reference can still merge. For example, start 0 length 100 followed by start 100
    // length 50 gives start 0 length 150, and an unbounded (-1) second range makes the result
    // unbounded.
    if (other == null || !getUriString().equals(other.getUriString())) {
      return null;
    } else if (length != -1 && start + length == other.start) {
      // Other immediately follows this.
      return new RangedUri(uriBase, uriReference, start, other.length == -1
          ? -1 : length + other.length);
    } else if (other.length != -1 && other.start + other.length == start) {
      // This immediately follows other.
      return new RangedUri(uriBase, uriReference, other.start, length == -1
          ? -1 : other.length + length);
    } else {
      // The RangedUri instances share a URI, but do not connect.
      return null;
    }
  }

  @Override
  public int hashCode() {
    if (hashCodeCache == 0) {
      int result = 17;
      // The (int) casts keep only the low 32 bits of start and length. Equal instances still hash
      // equally because equals compares the full longs.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + getUriString().hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      RangedUri other = (RangedUri) obj;
      // Compares the resolved string, matching what hashCode uses.
      return start == other.start && length == other.length
          && getUriString().equals(other.getUriString());
    }
  }

}
