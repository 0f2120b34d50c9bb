/*
 * A Glide decoder that passes a File source through unchanged as a File resource, accepting every
 * source and ignoring size and options.
 */
package app.glidefile;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }
}
