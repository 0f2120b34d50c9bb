/*
 * Wraps an inflated toolbar layout, looking up its title, navigation, back, menu and logo views
 * once and exposing setters for them. Both icons are tinted with navigationColor at construction
 * and again whenever the color changes. Menu entries are added as views into the menu group and
 * also recorded as FixedViewCreator wrappers in a lazily created list.
 */
package app.toolbar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.toolbar.FixedViewCreator;
import com.lanravia.nargeel.toolbar.R;
import com.lanravia.nargeel.toolbar.ToolbarViewProvider;
import com.lanravia.nargeel.toolbar.ViewCreator;

import java.util.ArrayList;

public class AppToolbar implements ToolbarViewProvider
{
    private View view;
    private TextView titleView;
    private ImageView navigationIcon;
    private ImageView backIcon;
    private ViewGroup menuGroup;
    private FrameLayout logoContainer;
    private ArrayList<ViewCreator> menuItems;
    /**
     * Starts as white, so icons are tinted white until setNavigationColor is called.
     */
    int navigationColor = Color.WHITE;

    public AppToolbar(View view)
    {
        this.view = view;
        titleView = (TextView) view.findViewById(R.id.tv_title);
        navigationIcon = (ImageView) view.findViewById(R.id.iv_navigation);
        backIcon = (ImageView) view.findViewById(R.id.iv_back);
        menuGroup = (ViewGroup) view.findViewById(R.id.vg_menu);
        logoContainer = (FrameLayout) view.findViewById(R.id.iv_logo_container);
        
        tintBackIcon();
        tintNavigationIcon();
    }

    private void tintBackIcon()
    {
        // The cast assumes bitmap resources. mutate() gives this drawable its own state, so the
        // MULTIPLY filter does not tint other users of the same resource.
        BitmapDrawable backDrawable = (BitmapDrawable) ContextCompat.getDrawable(view.getContext(),
                backIconRes());
        backDrawable.mutate().setColorFilter(navigationColor, PorterDuff.Mode.MULTIPLY);
        backIcon.setImageDrawable(backDrawable);
    }

    @DrawableRes
    private int backIconRes()
    {
        // The back arrow points right in right-to-left layouts and left otherwise.
        return RtlUtils.isRtl() ? R.drawable.iv_back_right : R.drawable.iv_back_left;
    }

    private void tintNavigationIcon()
    {
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(view.getContext(),
                R.drawable.ic_menu_white_24dp);
        drawable.mutate().setColorFilter(navigationColor, PorterDuff.Mode.MULTIPLY);
        navigationIcon.setImageDrawable(drawable);
    }

    public void setTitle(String title)
    {
        if (titleView != null && title != null)
        {
            titleView.setText(title.trim());
        }
    }

    public void setOnNavigationClickListener(View.OnClickListener listener)
    {
        if (navigationIcon != null)
        {
            navigationIcon.setOnClickListener(listener);
        }

        if (backIcon != null)
        {
            backIcon.setOnClickListener(listener);
        }
    }

    public void setNavigationAsUp(boolean asUp)
    {
        if (navigationIcon == null)
        {
            return;
        }

        // INVISIBLE rather than GONE keeps the hidden icon's space in the layout.
        if (asUp)
        {
            navigationIcon.setVisibility(View.INVISIBLE);
            backIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            navigationIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes only the views. Entries already in getMenuItems() stay.
     */
    public void clearMenu()
    {
        if (getMenuGroup() == null)
        {
            return;
        }
        getMenuGroup().removeAllViews();
    }

    public void setTextColor(int color)
    {
        titleView.setTextColor(color);
    }

    public void setNavigationColor(int color)
    {
        navigationColor = color;
        // The tint is reapplied because drawables already set keep the old filter.
        tintBackIcon();
        tintNavigationIcon();
    }

    public void setLogo(View logoView)
    {
        logoContainer.addView(logoView);
    }

    @Override
    public View getView()
    {
        return view;
    }

    public ViewGroup getMenuGroup() {
        return menuGroup;
    }

    public void addMenuItem(ViewCreator viewCreator)
    {
        if (viewCreator == null)
        {
            return;
        }
        // The menu group, possibly null, is passed to the creator, and the resulting view then
        // goes through the View overload.
        View menuItemView = viewCreator.createView(getMenuGroup());
        addMenuItem(menuItemView);
    }

    public void addMenuItem(View menuItem)
    {
        if (menuItem == null)
        {
            return;
        }
        if (getMenuGroup() == null)
        {
            return;
        }
        getMenuGroup().addView(menuItem);
        // Each added view is recorded so the items can be read back through getMenuItems.
        getMenuItems().add(new FixedViewCreator(menuItem));
    }

    public ArrayList<ViewCreator> getMenuItems()
    {
        // Created on first use, so the returned list is never null.
        if (menuItems == null)
        {
            menuItems = new ArrayList<>();
        }
        return menuItems;
    }
}
