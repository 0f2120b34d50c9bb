/*
 * A version 1 manifest encoded by Java serialization of the whole object, including both segment
 * lists and the offset. The loader decodes it through a class-name filter and then overwrites the
 * offset.
 */
package manifest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import scramble.model.ScrambleSegment;

public class SerialManifest extends BaseManifest implements Serializable {

	SerialManifest(List<ScrambleSegment> shuffledScramblers, List<ScrambleSegment> writers) {
		super(shuffledScramblers, writers);
	}

	@Override
	public ManifestVersion getVersion() {
		return ManifestVersion.VERSION_1;
	}

	@Override
	public byte[] toByteArray() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(baos);
		out.writeObject(this);
		out.flush();
		byte[] result = baos.toByteArray();
		baos.close();
		out.close();
		return result;
	}
}
