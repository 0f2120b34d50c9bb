/*
 * Immutable binder that holds a root view, two text binders and an image binder. Instances come
 * only from the nested builder, because the constructor is private. The builder requires the view,
 * rejecting null in its setter and reporting it as missing in newInstance, while the other three
 * parts stay optional. equals and hashCode cover all four parts.
 */
package app.text2logo;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class Text2LogoBinderImpl extends Text2LogoBinder {

    private final View viewValue;
    private final com.lanravia.universe.text.TextBinder2 text1Value;
    private final com.lanravia.universe.text.TextBinder2 text2Value;
    private final com.lanravia.universe.image.basic.ImageViewBinder iconValue;

    /**
     * Assigns the values as given; the non-null view comes from the builder, which is the only
     * caller.
     */
    private Text2LogoBinderImpl(View view, TextBinder2 text1, TextBinder2 text2, ImageViewBinder icon) {
        this.viewValue = view;
        this.text1Value = text1;
        this.text2Value = text2;
        this.iconValue = icon;
    }

    @Override
    public View view() {
        return this.viewValue;
    }

    @Override
    public TextBinder2 text1() {
        return this.text1Value;
    }

    @Override
    public TextBinder2 text2() {
        return this.text2Value;
    }

    @Override
    public ImageViewBinder icon() {
        return this.iconValue;
    }

    @Override
    public String toString() {
        return "Text2LogoBinder{" +
                "view=" + viewValue + ", " +
                "text1=" + text1Value + ", " +
                "text2=" + text2Value + ", " +
                "icon=" + iconValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Text2LogoBinder and reads its parts through the getters; viewValue needs no
        // null check because the builder never builds with a null view.
        if (o instanceof Text2LogoBinder) {
            Text2LogoBinder that = (Text2LogoBinder) o;
            return this.viewValue.equals(that.view())
                    && (this.text1Value == null ? that.text1() == null : this.text1Value.equals(that.text1()))
                    && (this.text2Value == null ? that.text2() == null : this.text2Value.equals(that.text2()))
                    && (this.iconValue == null ? that.icon() == null : this.iconValue.equals(that.icon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each part's hash, with null parts contributing 0; the
        // view is hashed directly.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= viewValue.hashCode();
        h$ *= 1000003;
        h$ ^= (text1Value == null) ? 0 : text1Value.hashCode();
        h$ *= 1000003;
        h$ ^= (text2Value == null) ? 0 : text2Value.hashCode();
        h$ *= 1000003;
        h$ ^= (iconValue == null) ? 0 : iconValue.hashCode();
        return h$;
    }

    /**
     * Setters return the builder for chaining; text1, text2 and icon accept null and may be left
     * unset.
     */
    static final class Text2LogoBinderImplBuilder extends Text2LogoBinderBuilder {
        private View viewValue;
        private com.lanravia.universe.text.TextBinder2 text1Value;
        private com.lanravia.universe.text.TextBinder2 text2Value;
        private com.lanravia.universe.image.basic.ImageViewBinder iconValue;

        @Override
        public Text2LogoBinderBuilder view(View view) {
            // Fails at once on null, so the error points at the caller that passed it.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.viewValue = view;
            return this;
        }

        @Override
        public Text2LogoBinderBuilder text1(TextBinder2 text1) {
            this.text1Value = text1;
            return this;
        }

        @Override
        public Text2LogoBinderBuilder text2(TextBinder2 text2) {
            this.text2Value = text2;
            return this;
        }

        @Override
        public Text2LogoBinderBuilder icon(ImageViewBinder icon) {
            this.iconValue = icon;
            return this;
        }

        @Override
        protected Text2LogoBinder newInstance() {
            // With no view set, the exception message is Missing required properties: view.
            String missing = "";
            if (this.viewValue == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2LogoBinderImpl(
                    this.viewValue,
                    this.text1Value,
                    this.text2Value,
                    this.iconValue);
        }
    }

}
