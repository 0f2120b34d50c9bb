/*
 * Wraps a File in a Glide resource returned by the decoder.
 */
package app.glidefile;

import java.io.File;

public class FileResource extends com.bumptech.glide.load.resource.SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
