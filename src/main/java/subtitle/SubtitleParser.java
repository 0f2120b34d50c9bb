/*
 * Reports which MIME types it handles and parses an InputStream into a Subtitle.
 */
package subtitle;

import java.io.IOException;
import java.io.InputStream;

public interface SubtitleParser {

    boolean canParse(String mimeType);

    Subtitle parse(InputStream inputStream) throws IOException;

}
