/*
 * Binds a show-more button view. It sets the layout direction from RtlUtils.isRtl and fills the
 * label with the show-more string. When the options carry a target, it makes the root view
 * navigate to that target on click. Child views are looked up on first need and cached, so
 * repeated bind calls reuse them.
 */
package showmore;

import android.view.View;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.binder.Binder2;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import app.navigation2.Navigator;
import app.atom.Universe;

public class ShowMoreBinder implements Binder2<ButtonLogoTitle> {

    private View view;
    private View root;
    private View arrow;
    private TextView showMoreText;
    
    public ShowMoreBinder(View view) {
        this.view = view;
    }
    
    @Override
    public void bind(ButtonLogoTitle show_more_options) {

        // Runs on every bind, so the direction follows the RTL state at that moment.
        if (RtlUtils.isRtl())
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        if(showMoreText == null)
            showMoreText = (TextView) view.findViewById(R.id.button);
        
        if (showMoreText != null) {
            showMoreText.setText(App.get().getString(R.string.mdl_st_common_phrase_show_more));
        }

        if(arrow == null)
            arrow = view.findViewById(R.id.arrow);

        // With null options or a null target the method returns before touching root, so a click
        // listener from an earlier bind stays attached.
        if (show_more_options == null)
            return;

        PageElement target = show_more_options.target();
        if (target == null)
            return;

        if(root == null)
            root = view.findViewById(R.id.root);

        // The lambda captures this call's target, and each successful bind replaces the previous
        // listener.
        root.setOnClickListener(clicked -> {
            navigate(target, clicked);
        });

    }

    @Override
    public View view() {
        return view;
    }

    private static void navigate(PageElement target, View view){
        // Universe.navigator resolves a Navigator for the target, and navigate() runs it.
        Navigator navigator = Universe.navigator(target);
        navigator.navigate();
    }
}
