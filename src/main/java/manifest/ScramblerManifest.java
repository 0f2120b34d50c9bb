/*
 * A version 2 manifest whose byte form is each shuffled scrambler's own encoding, joined in list
 * order.
 */
package manifest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import scramble.model.ScrambleSegment;

public class ScramblerManifest extends BaseManifest {

	ScramblerManifest(List<ScrambleSegment> shuffledScramblers, List<ScrambleSegment> writers) {
		super(shuffledScramblers, writers);
	}

	@Override
	public ManifestVersion getVersion() {
		return ManifestVersion.VERSION_2;
	}

	@Override
	public byte[] toByteArray() throws IOException {

		byte[] returnArray = null;
		List<byte[]> tempArray = new ArrayList<>();

		int length = 0;
		for (ScrambleSegment shuffledScrambler : getShuffledScramblers()) {
			byte[] temp = shuffledScrambler.convertToByteArray();
			length += temp.length;
			tempArray.add(temp);
		}

		ByteBuffer returnBuffer = ByteBuffer.allocate(length);
		for (byte[] bytes : tempArray) {
			returnBuffer.put(bytes);
		}
		returnArray = returnBuffer.array();
		return returnArray;
	}
}
