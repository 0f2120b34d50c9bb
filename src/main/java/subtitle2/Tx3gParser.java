/*
 * Parses tx3g subtitle data by reading one length-prefixed modified UTF-8 string and wrapping it
 * in a single Cue.
 */
package subtitle2;

import com.google.android.exoplayer.text.Cue;
import subtitle.Subtitle;
import subtitle.SubtitleParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Tx3gParser implements SubtitleParser {

	@Override
	public boolean canParse(String mimeType) {
		// This is an exact, case-sensitive match, and a null MIME type returns false.
		return "application/x-quicktime-tx3g".equals(mimeType);
	}

	@Override
	public Subtitle parse(InputStream inputStream) throws IOException {
		String cat = new DataInputStream(inputStream).readUTF();
		return new BindableHolder(new Cue (cat));
	}
}
