/*
 * Holds, unchanged after construction, the three views an ExpandItemBinder draws into, and
 * provides the builder that fills them. The builder takes a root view, a content group and an
 * optional card. It rejects null for the two required views as soon as they are set, and
 * newInstance checks again that both were set before it calls the private constructor. equals and
 * hashCode compare only the held views, so two binders wrapping the same views count as equal.
 */
package expandable;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

final class AutoItemBinder extends ExpandItemBinder {
    private final View view;
    private final ViewGroup vgContent;
    private final CardView cardView;

    private AutoItemBinder(View view, ViewGroup vgContent, CardView cardView) {
        this.view = view;
        this.vgContent = vgContent;
        this.cardView = cardView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup vgContent() {
        return vgContent;
    }

    @Override
    public CardView cardView() {
        return cardView;
    }

    @Override
    public String toString() {
        return "ExpandItemBinder{"
                + "view=" + view + ", "
                + "vgContent=" + vgContent + ", "
                + "cardView=" + cardView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the ExpandItemBinder accessors, so any ExpandItemBinder subclass
        // holding equal views matches, not only AutoItemBinder.
        if (o instanceof ExpandItemBinder) {
            ExpandItemBinder that = (ExpandItemBinder) o;
            return (this.view.equals(that.view()))
                    && (this.vgContent.equals(that.vgContent()))
                    && ((this.cardView == null) ? (that.cardView() == null) : this.cardView.equals(that.cardView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field is folded in as h = (h * 1000003) ^ hash; a null card
        // contributes 0, in line with the null handling in equals.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.vgContent.hashCode();
        h *= 1000003;
        h ^= (cardView == null) ? 0 : this.cardView.hashCode();
        return h;
    }

    static final class AutoItemBinderBuilder extends ItemBinderBuilder {
        private View view;
        private ViewGroup vgContent;
        private CardView cardView;

        AutoItemBinderBuilder() {
        }

        @Override
        public ItemBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ItemBinderBuilder vgContent(ViewGroup vgContent) {
            if (vgContent == null) {
                throw new NullPointerException("Null vgContent");
            }
            this.vgContent = vgContent;
            return this;
        }

        @Override
        public ItemBinderBuilder cardView(CardView cardView) {
            // No null check here, because a missing card is allowed and both equals and hashCode
            // accept it.
            this.cardView = cardView;
            return this;
        }

        @Override
        protected ExpandItemBinder newInstance() {
            // Each missing name is appended with a leading space, so with neither view set the
            // message reads "Missing required properties: view vgContent".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.vgContent == null) {
                missing += " vgContent";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoItemBinder(
                    this.view,
                    this.vgContent,
                    this.cardView);
        }
    }

}
