/*
 * Binds an ExpandableElement into a row: AtomViews binders build the header and content elements,
 * which are placed in their two containers, and an ExpandAnimation is made for the content view.
 * Whether the content starts open depends on the clicked position given at creation compared with
 * the row's own position, or on the element's isExpanded flag when no position was clicked. Clicks
 * on the header or on the whole row go through toggle. toggle picks the icon, records
 * headerClicked on the element, and either animates directly or defers to the ExpandListener.
 */
package app.expand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import com.lanravia.universe.expandableelement.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListData;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import expandable.ExpandListener;

public abstract class ExpandableViewHolder implements Binder2<ExpandableElement> {

    public static ExpandableViewHolder create(View view, ExpandListener expandListener, int positionInList, Integer
            positionClicked) {
        // The icon is optional: without an iv_icon view the binder stays null, whereas the two
        // containers are looked up with findRequired.
        ImageView iconView = (ImageView) ViewUtils.find(view, R.id.iv_icon);
        ImageViewBinder imageViewBinder = null;
        if (iconView != null) {
            imageViewBinder = ImageViewBinder.builder().view(iconView).ivImage(iconView).build();
        }
        return builder()
                .view(view)
                .vgContent((ViewGroup) ViewUtils.findRequired(view, R.id.vg_content))
                .headerContent((ViewGroup) ViewUtils.findRequired(view, R.id.header_content))
                .expandListener(expandListener)
                .positionInList(positionInList)
                .positionClicked(positionClicked)
                .icon(imageViewBinder)
                .build();
    }

    public static ExpandableViewHolderBuilder builder() {
        return new AutoValueExpandBinder.AutoValueExpandBinderBuilder();
    }

    /**
     * This is replaced on every bind, so toggle always drives the animation for the most recently
     * bound content view.
     */
    public ExpandAnimation expandAnimation;

    public abstract ViewGroup vgContent();

    public abstract ViewGroup headerContent();

    public abstract ExpandListener expandListener();

    public abstract Integer positionInList();

    public abstract Integer positionClicked();

    public abstract ImageViewBinder icon();

    @Override
    public void bind(ExpandableElement expandableElement) {
        // When ViewUtils.gone returns true, the rest of the binding is skipped, including the
        // click listeners.
        if (ViewUtils.gone(view(), expandableElement)) {
            return;
        }
        final ViewGroup viewGroupContent = vgContent();
        final ViewGroup headerContentView = headerContent();

        // Inflate the header
        final InflationParam headerInflationParam = InflationParam.attached(LayoutInflater.from(view().getContext()),
                headerContentView);
        Binder2 headerContentBinder = AtomViews.binder(expandableElement.header().atom(), headerInflationParam);
        headerContentBinder.bind(expandableElement.header());
        // Clearing before adding keeps a single child when the holder is bound again.
        headerContentView.removeAllViews();
        headerContentView.addView(headerContentBinder.view());

        // Inflate the content
        final InflationParam contentInflationParam = InflationParam.attached(LayoutInflater.from(view().getContext()),
                viewGroupContent);
        final Binder2 contentBinder = AtomViews.binder(expandableElement.content().atom(), contentInflationParam);
        contentBinder.bind(expandableElement.content());
        viewGroupContent.removeAllViews();
        viewGroupContent.addView(contentBinder.view());
        if (expandableElement.isHedaerClicked() == null) {
            ViewUtils.bind(icon(), expandableElement.iconUp());
        } else {
            expandableElement.setHedaerClicked(null);
        }
        final Integer positionInList = positionInList();
        expandAnimation = new ExpandAnimation(contentBinder.view(), headerContentBinder.view(), expandListener(),
                positionInList == null ? 0 : positionInList);
        // The content starts hidden; toggle reads this visibility to choose between expanding and
        // collapsing.
        contentBinder.view().setVisibility(View.GONE);

        if (positionClicked() == null) {
            // No clicked position: follow the element's own expanded state
            updateExpansion(expandableElement);
        }
        // Expands only when both positions are known and equal, e.g. clicked 3 and row 3; with row
        // 5 the content stays hidden.
        if (!(null == positionClicked() || positionInList() == null)) {
            if (positionClicked().equals(positionInList())) {
                expandAnimation.expand();
            }
        }

        // Objects.equals treats two nulls as equal. So with no clicked position and no list
        // position, the icon follows headerClicked: TRUE gives iconUp, while false or null gives
        // iconDown.
        if (!Objects.equals(positionClicked(), positionInList)) {
            ViewUtils.bind(icon(), expandableElement.iconUp());
            expandableElement.setHedaerClicked(null);
        }
        else if (Boolean.TRUE.equals(expandableElement.isHedaerClicked())) {
            ViewUtils.bind(icon(), expandableElement.iconUp());
        }
        else {
            ViewUtils.bind(icon(), expandableElement.iconDown());
        }

        headerContent().setOnClickListener(view -> toggle(contentBinder, expandableElement));

        // The header and the whole row both toggle the same content.
        view().setOnClickListener(view -> toggle(contentBinder, expandableElement));

        if (expandableElement.content() instanceof ListData) {
            // The height is reported only when it is already known, such as after expand() has
            // measured the natural height. Before any measure it is 0 and nothing is sent.
            if (((ListData) expandableElement.content()).startIndex() != null &&
                    contentBinder.view().getMeasuredHeight() > 0) {
                expandListener().contentViewHeight(contentBinder.view().getMeasuredHeight());
            }
        }
        // With no header background colour the row gets 0, which as an ARGB int is fully
        // transparent.
        final int backgroundColor = expandableElement.backgroundHeader() != null ? expandableElement
                .backgroundHeader().color() : 0;
        view().setBackgroundColor(backgroundColor);
    }

    private void toggle(Binder2 contentBinder, ExpandableElement expandableElement) {
        if (contentBinder.view().getVisibility() == View.GONE) {
            ViewUtils.bind(icon(), expandableElement.iconDown());
            // With a listener present, expansion is left to preExpand with this row's position
            // instead of starting the animation here.
            if (expandListener() != null)
                expandListener().preExpand(positionInList());
            else
                expandAnimation.expand();
            expandableElement.setHedaerClicked(false);
        }
        else if (contentBinder.view().getVisibility() == View.VISIBLE) {
            ViewUtils.bind(icon(), expandableElement.iconUp());
            expandAnimation.collapse();
            expandableElement.setHedaerClicked(true);
            if (expandListener() != null) {
                // This reports the clicked position given at creation, not positionInList.
                expandListener().onCollapse(positionClicked());
            }
        }

    }

    private void updateExpansion(ExpandableElement expandableElement) {
        final Boolean isExpanded = expandableElement.isExpanded();
        // A null isExpanded counts as false, so the content is collapsed.
        if (isExpanded != null ? isExpanded : false) {
            expandAnimation.expand();
        }
        else {
            expandAnimation.collapse();
        }
    }

    public static abstract class ExpandableViewHolderBuilder extends BinderBuilder<ExpandableViewHolderBuilder,
            ExpandableViewHolder> {
        public abstract ExpandableViewHolderBuilder headerContent(ViewGroup headerContent);

        public abstract ExpandableViewHolderBuilder vgContent(ViewGroup vgContent);

        public abstract ExpandableViewHolderBuilder expandListener(ExpandListener expandListener);

        public abstract ExpandableViewHolderBuilder positionInList(Integer positionResult);

        public abstract ExpandableViewHolderBuilder positionClicked(Integer positionResult);

        public abstract ExpandableViewHolderBuilder icon(ImageViewBinder imageViewBinder);
    }
}
