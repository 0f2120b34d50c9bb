/*
 * Blends two packed ARGB colors with gamma-aware interpolation. Each color channel is split out,
 * converted from sRGB to linear light, mixed, then converted back to sRGB before repacking. The
 * two private converters are inverse curves that are used in that order.
 */
package app.color;

public class ColorUtils {

    private static float linearToSrgb(float c) {
        if (c <= 0.0031308f) {
            return 12.92f * c;
        } else {
            return (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
        }
    }

    private static float srgbToLinear(float c) {
        // Values up to the 0.04045 threshold use the straight linear segment, and brighter values
        // use the power curve. For example, 0.5 maps to about 0.214.
        if (c <= 0.04045f) {
            return c / 12.92f;
        } else {
            return (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Interpolates between two ARGB colors, blending the color channels in linear RGB space.
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        // Alpha is only scaled to 0..1 and is never passed through the sRGB curve, so it is mixed
        // linearly.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = srgbToLinear(((startValue >> 16) & 0xff) / 255.0f);
        float startG = srgbToLinear(((startValue >> 8) & 0xff) / 255.0f);
        float startB = srgbToLinear((startValue & 0xff) / 255.0f);
        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = srgbToLinear(((endValue >> 16) & 0xff) / 255.0f);
        float endG = srgbToLinear(((endValue >> 8) & 0xff) / 255.0f);
        float endB = srgbToLinear((endValue & 0xff) / 255.0f);

        float r, g, b;
        r = startR + (endR - startR) * fraction;
        g = startG + (endG - startG) * fraction;
        b = startB + (endB - startB) * fraction;

        r = linearToSrgb(r);
        g = linearToSrgb(g);
        b = linearToSrgb(b);
        r *= 255.0f;
        g *= 255.0f;
        b *= 255.0f;

        // Mixing black and white at fraction 0.5 gives linear 0.5, which is sRGB about 0.735, so
        // each channel becomes round(187.5) = 188 rather than 128.
        return (Math.round((startA + (endA - startA) * fraction) * 255.0f) << 24) |
                (Math.round(r) << 16) | (Math.round(g) << 8) | (Math.round(b));
    }
}
