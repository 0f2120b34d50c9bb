package drawable.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition options for Drawable loads. The static helpers each start from a new builder, while
 * the instance methods configure and return the same one.
 */
public final class DrawableTransitionBuilder extends TransitionOptions<DrawableTransitionBuilder, Drawable> {
    /**
     * A helper method for creating and applying a {@link DrawableCrossFadeFactory}.
     *
     * @return A new {@link DrawableTransitionBuilder} with a default cross fade
     * @see #crossFade()
     */
    public static DrawableTransitionBuilder withCrossFade() {
        // Equivalent to a new builder followed by crossFade(), which passes through the Builder
        // and factory overloads.
        return new DrawableTransitionBuilder().crossFade();
    }

    /**
     * A helper method for creating and applying a {@link DrawableCrossFadeFactory}.
     *
     * @param duration The duration for the cross-fade animation
     * @return A new {@link DrawableTransitionBuilder} with the given cross fade duration
     * @see #crossFade(int)
     */
    public static DrawableTransitionBuilder withCrossFade(int duration) {
        return new DrawableTransitionBuilder().crossFade(duration);
    }

    /**
     * A helper method for creating and applying a {@link DrawableCrossFadeFactory}.
     *
     * @param factory The {@link DrawableCrossFadeFactory} to apply
     * @return A new {@link DrawableTransitionBuilder} using the given factory
     * @see #crossFade(DrawableCrossFadeFactory)
     */
    public static DrawableTransitionBuilder withCrossFade(DrawableCrossFadeFactory factory) {
        return new DrawableTransitionBuilder().crossFade(factory);
    }

    /**
     * A helper method for creating and applying a {@link DrawableCrossFadeFactory}.
     *
     * @param builder The builder used to build the {@link DrawableCrossFadeFactory}
     * @return A new {@link DrawableTransitionBuilder} using the built factory
     * @see #crossFade(DrawableCrossFadeFactory.Builder)
     */
    public static DrawableTransitionBuilder withCrossFade(DrawableCrossFadeFactory.Builder builder) {
        return new DrawableTransitionBuilder().crossFade(builder);
    }

    /**
     * A helper method for creating and applying a {@link DrawableTransitionBuilder}.
     *
     * @param transitionFactory The transition factory to apply
     * @return A new {@link DrawableTransitionBuilder} created using the {@code transitionFactory}
     * @see DrawableTransitionBuilder#transition(TransitionFactory)
     */
    public static DrawableTransitionBuilder with(TransitionFactory<Drawable> transitionFactory) {
        // Accepts any Drawable transition, not only cross fades.
        return new DrawableTransitionBuilder().transition(transitionFactory);
    }

    /**
     * A helper method for applying a cross fade transition to the drawable with the
     * builder's default duration
     *
     * @return This DrawableTransitionBuilder after applying the transition
     * @see #crossFade(DrawableCrossFadeFactory)
     * @see #crossFade(DrawableCrossFadeFactory.Builder)
     */
    public DrawableTransitionBuilder crossFade() {
        // A new Builder is created on each call, so every cross fade gets its own factory.
        return crossFade(new DrawableCrossFadeFactory.Builder());
    }

    /**
     * A helper method for applying a cross fade transition to the drawable
     *
     * @param durationMillis The duration for the transition in milliseconds
     * @return This DrawableTransitionBuilder after applying the transition
     * @see #crossFade(DrawableCrossFadeFactory)
     * @see #crossFade(DrawableCrossFadeFactory.Builder)
     */
    public DrawableTransitionBuilder crossFade(int durationMillis) {
        // The duration is passed to the Builder as given. No range is checked here.
        return crossFade(new DrawableCrossFadeFactory.Builder(durationMillis));
    }

    /**
     * A helper method for applying a DrawableCrossFadeFactory to this request
     *
     * @param transitionFactory The factory for creating the transition to apply
     * @return This DrawableTransitionBuilder after applying the transition
     * @see #crossFade()
     * @see #crossFade(DrawableCrossFadeFactory.Builder)
     */
    public DrawableTransitionBuilder crossFade(DrawableCrossFadeFactory transitionFactory) {
        // Every crossFade overload ends here, so any change to how the factory is applied belongs
        // in this method.
        return transition(transitionFactory);
    }

    /**
     * A helper method for applying a DrawableCrossFadeFactory to this request
     *
     * @param builder The builder to construct the transitionFactory from
     * @return This DrawableTransitionBuilder after applying the transition
     * @see #crossFade()
     * @see #crossFade(DrawableCrossFadeFactory)
     */
    public DrawableTransitionBuilder crossFade(DrawableCrossFadeFactory.Builder builder) {
        // The factory is built at call time, not when the transition later runs.
        return crossFade(builder.build());
    }
}
