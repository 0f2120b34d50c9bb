/*
 * Reports an additional toolbar height as a single int.
 */
package toolbar;

public interface ExtraToolbarHeightProvider {
    int getExtraToolbarHeight();
}
