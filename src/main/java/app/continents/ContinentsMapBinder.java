/*
 * Holds one fixed set of views and binders for a continents map: the root view, its map container,
 * an optional background image, six map image binders and a title text binder. Instances are made
 * only through the nested builder, whose setters reject null for every property except background
 * and whose newInstance checks that all required properties were set before calling the private
 * constructor. The fields never change after construction, and equals, hashCode and toString are
 * built from all ten of them.
 */
package app.continents;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Final and package-private, so code outside this package reaches it only through the
 * ContinentsMapView type.
 */
final class ContinentsMapBinder extends ContinentsMapView {


    private final View view;

    private final ViewGroup vgContinentsMap;

    /**
     * The only property allowed to be null; equals and hashCode guard it, while every other field
     * is dereferenced directly.
     */
    private final ImageViewBinder background;

    private final ImageViewBinder map1;

    private final ImageViewBinder map2;

    private final ImageViewBinder map3;

    private final ImageViewBinder map4;

    private final ImageViewBinder map5;

    private final ImageViewBinder map6;

    private final TextBinder2 title;

    /**
     * Private, so the builder's newInstance is the only way in and its checks are what keep the
     * required fields non-null.
     */
    private ContinentsMapBinder(View view, ViewGroup vgContinentsMap, ImageViewBinder background, ImageViewBinder map1, ImageViewBinder map2, ImageViewBinder map3, ImageViewBinder map4, ImageViewBinder map5, ImageViewBinder map6, TextBinder2 title) {
        this.view = view;
        this.vgContinentsMap = vgContinentsMap;
        this.background = background;
        this.map1 = map1;
        this.map2 = map2;
        this.map3 = map3;
        this.map4 = map4;
        this.map5 = map5;
        this.map6 = map6;
        this.title = title;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup vgContinentsMap() {
        return vgContinentsMap;
    }

    @Override
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public ImageViewBinder map1() {
        return map1;
    }

    @Override
    public ImageViewBinder map2() {
        return map2;
    }

    @Override
    public ImageViewBinder map3() {
        return map3;
    }

    @Override
    public ImageViewBinder map4() {
        return map4;
    }

    @Override
    public ImageViewBinder map5() {
        return map5;
    }

    @Override
    public ImageViewBinder map6() {
        return map6;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public String toString() {
        // String concatenation prints a null background as "null" rather than failing.
        return "ContinentsMapBinder{" +
                "view=" + view +
                ", vgContinentsMap=" + vgContinentsMap +
                ", background=" + background +
                ", map1=" + map1 +
                ", map2=" + map2 +
                ", map3=" + map3 +
                ", map4=" + map4 +
                ", map5=" + map5 +
                ", map6=" + map6 +
                ", title=" + title +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ContinentsMapView, not only this class, and reads the other side through its
        // accessors so a different implementation with equal parts also matches.
        if (o instanceof ContinentsMapView) {
            ContinentsMapView that = (ContinentsMapView) o;
            // Direct equals calls rely on the builder having rejected null for these fields;
            // background alone needs the null check.
            return (this.view.equals(that.view()))
                    && (this.vgContinentsMap.equals(that.vgContinentsMap()))
                    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
                    && (this.map1.equals(that.map1()))
                    && (this.map2.equals(that.map2()))
                    && (this.map3.equals(that.map3()))
                    && (this.map4.equals(that.map4()))
                    && (this.map5.equals(that.map5()))
                    && (this.map6.equals(that.map6()))
                    && (this.title.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in by multiplying the running value by 1000003 and XOR-ing the field's
        // hash; int overflow simply wraps, and a null background contributes 0 so the result stays
        // consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.vgContinentsMap.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= this.map1.hashCode();
        h *= 1000003;
        h ^= this.map2.hashCode();
        h *= 1000003;
        h ^= this.map3.hashCode();
        h *= 1000003;
        h ^= this.map4.hashCode();
        h *= 1000003;
        h ^= this.map5.hashCode();
        h *= 1000003;
        h ^= this.map6.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }

    /**
     * Collects properties one at a time; each setter returns the builder so calls can be chained,
     * and the set as a whole is checked only when newInstance runs.
     */
    static final class ContinentsMapBuilder extends ContinentsMapView.ContinentsMapBuilder {

        private View view;
        private ViewGroup vgContinentsMap;
        private ImageViewBinder background;
        private ImageViewBinder map1;
        private ImageViewBinder map2;
        private ImageViewBinder map3;
        private ImageViewBinder map4;
        private ImageViewBinder map5;
        private ImageViewBinder map6;
        private TextBinder2 title;

        @Override
        public ContinentsMapView.ContinentsMapBuilder view(View view) {
            // Fails at the call site rather than at build time, so a null argument is reported
            // where it was passed.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder vgContinentsMap(ViewGroup vgContinentsMap) {
            if (vgContinentsMap == null) {
                throw new NullPointerException("Null vgContinentsMap");
            }
            this.vgContinentsMap = vgContinentsMap;
            return this;
        }

        /**
         * No null check, unlike the other setters: leaving background unset or passing null is
         * allowed.
         */
        @Override
        public ContinentsMapView.ContinentsMapBuilder background(ImageViewBinder background) {
            this.background = background;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map1(ImageViewBinder map1) {
            if (map1 == null) {
                throw new NullPointerException("Null map1");
            }
            this.map1 = map1;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map2(ImageViewBinder map2) {
            if (map2 == null) {
                throw new NullPointerException("Null map2");
            }
            this.map2 = map2;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map3(ImageViewBinder map3) {
            if (map3 == null) {
                throw new NullPointerException("Null map3");
            }
            this.map3 = map3;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map4(ImageViewBinder map4) {
            if (map4 == null) {
                throw new NullPointerException("Null map4");
            }
            this.map4 = map4;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map5(ImageViewBinder map5) {
            if (map5 == null) {
                throw new NullPointerException("Null map5");
            }
            this.map5 = map5;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder map6(ImageViewBinder map6) {
            if (map6 == null) {
                throw new NullPointerException("Null map6");
            }
            this.map6 = map6;
            return this;
        }

        @Override
        public ContinentsMapView.ContinentsMapBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        protected ContinentsMapView newInstance() {
            // Gathers the name of every unset required property so one exception reports them all;
            // for example, if map2 and title were never set the message is "Missing required
            // properties: map2 title". Background is not checked.
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (vgContinentsMap == null) {
                missing += " vgContinentsMap";
            }
            if (map1 == null) {
                missing += " map1";
            }
            if (map2 == null) {
                missing += " map2";
            }
            if (map3 == null) {
                missing += " map3";
            }
            if (map4 == null) {
                missing += " map4";
            }
            if (map5 == null) {
                missing += " map5";
            }
            if (map6 == null) {
                missing += " map6";
            }
            if (title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when every required field is set; background is passed through even
            // when null.
            return new ContinentsMapBinder(view, vgContinentsMap, background, map1, map2, map3, map4, map5, map6, title);
        }

    }

}
