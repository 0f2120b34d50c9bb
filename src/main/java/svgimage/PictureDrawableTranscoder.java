/*
 * Glide transcoder that renders a decoded SVG into an android Picture with renderToPicture. It
 * wraps that picture in a PictureDrawable inside a SimpleResource and does not read the options
 * argument.
 */
package svgimage;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class PictureDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> resource, Options options) {
        SVG svg = resource.get();
        Picture picture = svg.renderToPicture();
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource<>(pictureDrawable);
    }
}
