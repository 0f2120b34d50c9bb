package ads.favorites;

import android.content.Context;

import app.theme.AndroidUtils;

import com.lanravia.universe.image.basic.ImageSpec;

import org.jetbrains.annotations.NotNull;

/**
 * The resource id comes from the theme of the given context, so results differ per context theme.
 */
public final class PlaceholderFactory {
    // Resolves the theme attribute to the drawable resource used as placeholder.
    @NotNull
    public static final ImageSpec.Placeholder createPlaceHolder(@NotNull Context context, int attribute) {
        ImageSpec.Placeholder placeholder = ImageSpec.Placeholder.create("", AndroidUtils.readTypedValue(context, attribute).resourceId);
        return placeholder;
    }
}
