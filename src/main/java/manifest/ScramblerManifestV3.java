/*
 * A version 3 manifest that encodes exactly like version 2 and differs only in the version it
 * reports.
 */
package manifest;

import java.util.List;
import scramble.model.ScrambleSegment;

public class ScramblerManifestV3 extends ScramblerManifest {

    ScramblerManifestV3(List<ScrambleSegment> shuffledScramblers, List<ScrambleSegment> writers) {
        super(shuffledScramblers, writers);
    }

    @Override
    public ManifestVersion getVersion() {
        return ManifestVersion.VERSION_3;
    }
}
