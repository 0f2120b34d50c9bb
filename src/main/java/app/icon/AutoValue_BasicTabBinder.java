package app.icon;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * The value class that AutoValue would generate for BasicTabBinder (the build runs no annotation
 * processor): view is required, title, icon and backgroundProvider may be null.
 */
final class AutoValue_BasicTabBinder extends BasicTabBinder {

    private final View view;
    private final TextBinder2 title;
    private final ImageViewBinder icon;
    private final BackgroundProvider backgroundProvider;

    private AutoValue_BasicTabBinder(View view, TextBinder2 title, ImageViewBinder icon,
            BackgroundProvider backgroundProvider) {
        this.view = view;
        this.title = title;
        this.icon = icon;
        this.backgroundProvider = backgroundProvider;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public BackgroundProvider backgroundProvider() {
        return backgroundProvider;
    }

    @Override
    public String toString() {
        return "BasicTabBinder{view=" + view + ", title=" + title + ", icon=" + icon
                + ", backgroundProvider=" + backgroundProvider + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BasicTabBinder) {
            BasicTabBinder that = (BasicTabBinder) o;
            return view.equals(that.view())
                    && (title == null ? that.title() == null : title.equals(that.title()))
                    && (icon == null ? that.icon() == null : icon.equals(that.icon()))
                    && (backgroundProvider == null ? that.backgroundProvider() == null
                    : backgroundProvider.equals(that.backgroundProvider()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (backgroundProvider == null) ? 0 : backgroundProvider.hashCode();
        return h;
    }

    static final class Builder extends BasicTabBinder.BasicTabBinderBuilder {
        private View view;
        private TextBinder2 title;
        private ImageViewBinder icon;
        private BackgroundProvider backgroundProvider;

        Builder() {
        }

        @Override
        public BasicTabBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public BasicTabBinderBuilder title(TextBinder2 title) {
            this.title = title;
            return this;
        }

        @Override
        public BasicTabBinderBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public BasicTabBinderBuilder backgroundProvider(BackgroundProvider backgroundProvider) {
            this.backgroundProvider = backgroundProvider;
            return this;
        }

        @Override
        protected BasicTabBinder newInstance() {
            if (view == null) {
                throw new IllegalStateException("Missing required properties: view");
            }
            return new AutoValue_BasicTabBinder(view, title, icon, backgroundProvider);
        }
    }
}
