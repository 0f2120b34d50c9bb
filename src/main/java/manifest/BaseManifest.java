/*
 * Holds the two segment lists that every manifest format carries: the shuffled scramblers in
 * stored order, and the writers. Subclasses supply the version tag and the byte encoding. The
 * loader records how many header bytes the manifest took in manifestOffset.
 */
package manifest;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import scramble.model.ScrambleSegment;

public abstract class BaseManifest implements Serializable {

	private List<ScrambleSegment> shuffledScramblers;
	private List<ScrambleSegment> writers;
	private int manifestOffset;

	BaseManifest(List<ScrambleSegment> shuffledScramblers, List<ScrambleSegment> writers) {
		this.shuffledScramblers = shuffledScramblers;
		this.writers = writers;
	}

	public int getManifestOffset() {
		return manifestOffset;
	}

	public void setManifestOffset(int manifestOffset) {
		this.manifestOffset = manifestOffset;
	}

	public List<ScrambleSegment> getShuffledScramblers() {
		return shuffledScramblers;
	}

	public List<ScrambleSegment> getWriters() {
		return writers;
	}

	public abstract ManifestVersion getVersion();


	public abstract byte[] toByteArray() throws IOException;
}
