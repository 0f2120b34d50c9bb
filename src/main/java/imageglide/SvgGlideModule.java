/*
 * Adds SVG support to Glide. SvgStreamDecoder decodes an InputStream into an SVG, and
 * PictureDrawableTranscoder turns that SVG into a PictureDrawable. Together they let
 * PictureDrawable requests load SVG data.
 */
package imageglide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.caverock.androidsvg.SVG;
import com.bumptech.glide.module.AppGlideModule;
import svgimage.PictureDrawableTranscoder;
import svgimage.SvgStreamDecoder;

public class SvgGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new PictureDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }
}
