/*
 * A single callback receiving ID3 metadata as a map from string keys to values.
 */
package app.listener;

import java.util.Map;

public interface Id3MetadataListener {
    void onId3Metadata(Map<String, Object> metadata);
}
