/*
 * Concrete BaseCardBinder holding the root view, the CardView and the content group it binds into.
 * It is created through CardBinderBuilder, which BaseCardBinder.builder and create return.
 * Equality and hashing look only at these three views, not at the controller or the last bound
 * card kept in BaseCardBinder.
 */
package card.model;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

final class CardBinder extends BaseCardBinder {
    private final View view;
    private final CardView cvCard;
    private final ViewGroup vgContent;

    private CardBinder(View view, CardView cvCard, ViewGroup vgContent) {
        this.view = view;
        this.cvCard = cvCard;
        this.vgContent = vgContent;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public CardView cvCard() {
        return cvCard;
    }

    @Override
    public ViewGroup vgContent() {
        return vgContent;
    }

    @Override
    public String toString() {
        return "CardBinder{"
                + "view=" + view
                + ", cvCard=" + cvCard
                + ", vgContent=" + vgContent
                + "}";
    }

    /**
     * Compares with any BaseCardBinder through its accessors, so it matches other implementations
     * that hold equal views. Fields are dereferenced without null checks because the only
     * constructor call, in newInstance, follows checks that all three are set.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseCardBinder) {
            BaseCardBinder that = (BaseCardBinder) o;
            return this.view.equals(that.view())
                    && this.cvCard.equals(that.cvCard())
                    && this.vgContent.equals(that.vgContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR scheme as AbstractCard.hashCode, over the
        // three views in the order equals checks them.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= cvCard.hashCode();
        h *= 1000003;
        h ^= vgContent.hashCode();
        return h;
    }

    /**
     * Each setter rejects null at once, and newInstance then reports any view that was never set.
     * For example, a builder given only view throws "Missing required properties: cvCard
     * vgContent".
     */
    static final class CardBinderBuilder extends BinderBuilder {
        private View view;
        private CardView cvCard;
        private ViewGroup vgContent;

        @Override
        public BinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public BinderBuilder cvCard(CardView cvCard) {
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        public BinderBuilder vgContent(ViewGroup vgContent) {
            if (vgContent == null) {
                throw new NullPointerException("Null vgContent");
            }
            this.vgContent = vgContent;
            return this;
        }

        @Override
        protected BaseCardBinder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (cvCard == null) {
                missing += " cvCard";
            }
            if (vgContent == null) {
                missing += " vgContent";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CardBinder(
                    view,
                    cvCard,
                    vgContent);
        }
    }

}
