/*
 * Binds an Option to a view that holds an icon and a title, and makes both react to clicks. A
 * click either navigates to the option's target or, when the option has items, opens a popup
 * listing the item texts, where choosing one navigates to that item's target. create finds the
 * views by id and wires them into the builder.
 */
package app.menu2;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.commons.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class OptionViewHolder implements Binder2<Option> {
    public abstract ImageViewBinder icon();

    public abstract TextBinder2 text();

    @Override
    public void bind(Option input) {
        // When ViewUtils.gone reports true, binding stops here, so neither the content nor the
        // click listeners are updated.
        if (ViewUtils.gone(view(), input)) {
            return;
        }
        ViewUtils.bind(icon(), input.icon());
        ViewUtils.bind(text(), input.text());

        // Each view gets its own listener holding the same Option; binding again replaces the
        // previous listener.
        if (text() != null) {
            text().view().setOnClickListener(new OptionClickListener(input));
        }

        if (icon() != null) {
            icon().view().setOnClickListener(new OptionClickListener(input));
        }


    }

    public static OptionViewHolder create(View v) {
        // findRequired is used for both lookups, and the single ImageView serves as both the
        // binder's view and its image.
        ImageView ivIcon = ViewUtils.findRequired(v, R.id.iv_icon);
        ImageViewBinder ivImageViewBinder = ImageViewBinder.builder()
                .view(ivIcon)
                .ivImage(ivIcon)
                .build();
        TextView tvTitle = ViewUtils.findRequired(v, R.id.tv_text);
        TextBinder2 mItemTitle = TextBinder2.builder().view(tvTitle)
                .tvText(tvTitle)
                .build();

        return OptionViewHolder.builder()
                .view(v)
                .icon(ivImageViewBinder)
                .text(mItemTitle)
                .build();
    }

    public static OptionViewHolderBuilder builder() {
        return new OptionBinder.OptionBinderBuilder();
    }

    /**
     * Inner, not static, so that a click can reach view() and icon() of the holder that created
     * the listener.
     */
    public class OptionClickListener implements View.OnClickListener {
        Option option;

        public OptionClickListener(Option option) {
            this.option = option;
        }

        @Override
        public void onClick(View v) {
            // Only a null items list leads to direct navigation; an empty non-null list still
            // opens a popup, with no entries.
            if (option.items() == null) {
                if (option.target() == null) {
                    return;
                }
                Universe.navigator(option.target()).navigate();
            } else {

                // The popup is anchored to the icon view even when the text was clicked, or to the
                // clicked view when there is no icon.
                PopupMenu popup = new PopupMenu(view().getContext(), icon() != null ? icon().view() : v);
                for (int i = 0; i < option.items().size(); i++) {
                    // Each menu item's id is its list index, so the third item gets id 2, which
                    // onMenuItemClick uses to find that item again.
                    popup.getMenu().add(0, i, 0, option.items().get(i).text());
                }
                popup.show();
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Universe.navigator(option.items().get(item.getItemId()).target()).navigate();
                        return false;
                    }
                });
            }
        }
    }

    public abstract static class OptionViewHolderBuilder extends BinderBuilder<OptionViewHolderBuilder, OptionViewHolder> {
        public abstract OptionViewHolderBuilder icon(ImageViewBinder icon);

        public abstract OptionViewHolderBuilder text(TextBinder2 text);

    }
}
