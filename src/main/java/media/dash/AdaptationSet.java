package media.dash;

/**
 * One adaptation set of a DASH period: a group of interchangeable representations of a single
 * content type (video, audio, text...), which Period.getAdaptationSetIndex looks up by type.
 */
public class AdaptationSet {
  public final int type;

  public AdaptationSet(int type) {
    this.type = type;
  }
}
