/*
 * Glide decoder that parses any InputStream into an SVG with SVG.getFromInputStream. Glide's
 * width, height and options arguments are ignored.
 */
package svgimage;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {

    public SvgStreamDecoder() {
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // The decoder accepts every stream without looking at it, so non-SVG data only fails
        // later, inside decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source,
                                int width,
                                int height,
                                Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors are rethrown as an IOException that keeps the SVGParseException as its
            // cause, because the Glide decode signature allows only IOException.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
