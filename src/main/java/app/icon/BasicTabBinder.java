/*
 * Declares the plain tab binder as an AutoValue type that holds a tab's view, title, icon and
 * background provider, and creates it through a generated builder exposed as the general
 * TabViewBuilder.
 */
package app.icon;

import com.google.gson.annotations.SerializedName;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.auto.value.AutoValue;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

@AutoValue
abstract class BasicTabBinder extends TabView {

    /**
     * Callers get the base TabViewBuilder type, not the concrete builder subclass.
     */
    public static TabViewBuilder builder() {
        return new AutoValue_BasicTabBinder.Builder();
    }

    /**
     * The view must be set; the title, icon and background provider may be null.
     */
    @NonNull
    @Override
    public abstract View view();

    /**
     * Gson reads the title from either the "t" key or the "title" key and writes it as "t".
     */
    @Nullable
    @Override
    @SerializedName(value = "t", alternate = "title")
    public abstract TextBinder2 title();

    @Nullable
    @Override
    public abstract ImageViewBinder icon();

    @Nullable
    @Override
    public abstract BackgroundProvider backgroundProvider();

    @AutoValue.Builder
    static abstract class BasicTabBinderBuilder extends TabViewBuilder {
        public abstract BasicTabBinderBuilder view(View view);

        public abstract BasicTabBinderBuilder title(TextBinder2 title);

        public abstract BasicTabBinderBuilder icon(ImageViewBinder icon);

        public abstract BasicTabBinderBuilder backgroundProvider(BackgroundProvider backgroundProvider);

        /**
         * AutoValue treats this method, which takes no arguments and returns BasicTabBinder, as
         * the builder's build method.
         */
        protected abstract BasicTabBinder newInstance();
    }
}
