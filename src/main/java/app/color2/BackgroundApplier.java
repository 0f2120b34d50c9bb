package app.color2;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Simplifies the process of extracting drawables from {@link Background}s and applying them to a {@link View}
 */
public class BackgroundApplier {

    /**
     * Fallback used by every apply() call when the given value is null. It may itself be null.
     */
    private final Drawable background;

    public BackgroundApplier(Drawable background) {
        this.background = background;
    }

    /**
     * sets a drawable as background for a {@link View}. If the drawable is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param drawable The drawable to set as background
     * @param fallback The drawable to set as background if the provided drawable is null
     */
    public static void setBackground(@NonNull View view, @Nullable Drawable drawable, @Nullable Drawable fallback) {
        // The fallback is set as is, so a null fallback clears the view's background.
        if (drawable == null) {
            ViewCompat.setBackground(view, fallback);
        } else {
            ViewCompat.setBackground(view, drawable);
        }
    }

    /**
     * sets a {@link BackColor} as background for a {@link View}. If the {@link BackColor} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param backColor The BackColor to set as background
     * @param fallback The drawable to set as background if the provided {@link BackColor} is null
     */
    public static void setBackground(@NonNull View view, @Nullable BackColor backColor, @Nullable Drawable fallback) {
        if (backColor == null) {
            ViewCompat.setBackground(view, fallback);
        } else {
            // BackColor.color() has no default, so a hex that Color.parseColor rejects throws here
            // instead of falling back.
            view.setBackgroundColor(backColor.color());
        }
    }

    /**
     * sets a {@link ColorValue} as background for a {@link View}. If the {@link ColorValue} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param color The ColorValue to set as background
     * @param fallback The drawable to set as background if the provided {@link ColorValue} is null
     */
    public static void setBackground(@NonNull View view, @Nullable ColorValue color, @Nullable Drawable fallback){
        if (color == null) {
            ViewCompat.setBackground(view, fallback);
        } else {
            // color() resolves theme names through ThemeColors. An unparsable value throws here
            // rather than using the fallback.
            view.setBackgroundColor(color.color());
        }
    }

    /**
     * sets a {@link Background} as background for a {@link View}. If the {@link Background} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param background The Background object to set as background
     * @param fallback The drawable to set as background if the provided {@link Background} is null
     */
    public static void setBackground(@NonNull View view, @Nullable Background background, @Nullable Drawable fallback) {
        if (background != null) {
            // Any Background that is not a BackColor is cast to GradientBackground, so any other
            // subtype fails the cast.
            if(background instanceof BackColor){
                setBackground(view, (BackColor) background, fallback);
            }else{
                // A gradient whose drawable() is null also gets the fallback.
                setBackground(view, ((GradientBackground) background).drawable(), fallback);
            }
        } else {
            ViewCompat.setBackground(view, fallback);
        }
    }

    /**
     * The drawable preset when constructing the BackgroundApplier
     * @return The preset drawable
     */
    @Nullable
    public Drawable drawable() {
        return background;
    }

    /**
     * Sets an {@link ColorValue} as background for a {@link View}. If the {@link ColorValue} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param color The ColorValue to set as background
     */
    public void apply(@NonNull View view, @Nullable ColorValue color) {
        // The preset drawable is the fallback for all three apply overloads.
        setBackground(view, color, drawable());
    }

    /**
     * Sets a {@link BackColor} as background for a {@link View}. If the {@link BackColor} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param backColor The BackColor to set as background
     */
    public void apply(@NonNull View view, @Nullable BackColor backColor) {
        setBackground(view, backColor, drawable());
    }

    /**
     * Sets a {@link Drawable} as background for a {@link View}. If the {@link Drawable} is null, a fallback is used instead
     *
     * @param view The view to set the background to
     * @param drawable The drawable to set as background
     */
    public void apply(@NonNull View view, @Nullable Drawable drawable) {
        // The overload is picked from the static type of the argument. A bare null is ambiguous
        // among the apply overloads and must be cast.
        setBackground(view, drawable, drawable());
    }

}
