/*
 * Binds a ButtonItem into a bottom-sheet layout made of a main container, a list container and one
 * logo-and-title button. On bind, the button click is routed to its target, with any params
 * collected in CountsBase added as query parameters for web-service targets. After layout, the
 * sheet's background fades towards a dark tint and the list is sized to two thirds of the main
 * container. A Conductor controller passed to applyController reverses the fade when the sheet is
 * popped.
 */
package app.bottomsheet;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.lanravia.medal.R;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.operation.WebserviceElement;

import app.atom.Universe;
import app.basic.ContentElement;
import app.checkable.CountsBase;
import app.controller.ControllerAware;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.logobutton.ButtonLogoTitle;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.net.ApiClient;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ButtonSectionView extends ListBinder<ButtonItem> implements ControllerAware {

    /**
     * ARGB strings for Color.parseColor: "#00FFFFFF" has zero alpha and is fully transparent, and
     * "#59000000" is black at alpha 0x59 (89/255, about 35%).
     */
    private String defaultColor = "#00FFFFFF";
    private String expandedColor = "#59000000";

    public static ButtonSectionView create(View view) {
        ButtonSectionViewBuilder builder = builder();
        builder(builder, view);
        return builder
                .buttonLogoTitleBinder(ButtonLogoTitleViewHolder.create((ViewGroup) ViewUtils.findRequired(view, R.id.button_logo_text)))
                .vgMain((RelativeLayout) ViewUtils.findRequired(view, R.id.vg_main))
                .vgList((LinearLayout) ViewUtils.findRequired(view, R.id.vg_list))
                .build();
    }

    public static ButtonSectionViewBuilder builder() {
        return new AutoValue_BottomSheetListBinder.Builder();
    }

    @Override
    public void bind(final ButtonItem expandableItemModel) {
        super.bind(expandableItemModel);
        // Stops after the base bind when ViewUtils.gone reports true for this view and model, so
        // no listeners or animation are set up.
        if (ViewUtils.gone(view(), expandableItemModel)) {
            return;
        }
        final ButtonLogoTitle button = expandableItemModel.button();
        buttonLogoTitleBinder().bind(button);
        buttonLogoTitleBinder().vgButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageElement target = button.target();
                // For a web-service target, the params are copied into a new list before use. If
                // there are none, the sheet navigates to the "Close" element and returns without
                // clearing CountsBase.
                if (target instanceof WebserviceElement) {
                    List<String> list = new ArrayList<>();
                    list.addAll(CountsBase.getParams());
                    if (list.isEmpty()) {
                        Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
                        return;
                    }

                    // This cast requires a WebserviceElement target to also be a ContentElement.
                    // Its URL is rebuilt with the params as query parameters before navigating.
                    ContentElement contentElement = (ContentElement) target;
                    Universe.navigator((ContentElement) contentElement.toBuilder()
                            .url(ApiClient.setQueryParameter(contentElement.url(), list.toArray(new String[list.size()])))
                            .build()
                    ).navigate();
                    // Params are cleared only after navigation, on both paths that navigate to a
                    // target.
                    CountsBase.removeParams();
                } else {
                    Universe.navigator(target).navigate();
                    CountsBase.removeParams();
                }
            }
        });
        bindClicks(view());
        // Posted so it runs after layout, when vgMain has a real height. The transparent colour is
        // set first, then an animator is started whose only value is expandedColor.
        view().post(new Runnable() {
            @Override
            public void run() {
                vgMain().setBackgroundColor(Color.parseColor(defaultColor));
                new ColorAnimator(vgMain(), expandedColor, null);

                ViewGroup.LayoutParams params = vgList().getLayoutParams();
                // Example: a 900 px main container gives a 600 px list. The integer division runs
                // first, so 1000 px gives 333 * 2 = 666.
                params.height = populateAdapter();
                vgList().setLayoutParams(params);
            }
        });
    }

    private void bindClicks(View view) {
        RelativeLayout mainLayout = view.findViewById(R.id.vg_main);
        LinearLayout list = view.findViewById(R.id.vg_list);
        // A tap on the main area outside the list closes the sheet by navigating to the "Close"
        // element.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            }
        });

        // The empty listener makes the list clickable, so taps on it are consumed there and don't
        // fall through to the close handler on vgMain.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private int populateAdapter() {
        return vgMain().getHeight() / 3 * 2;
    }

    @Override
    public void applyController(final Controller controller) {
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void onChangeStart(
                    final Controller controller,
                    final ControllerChangeHandler changeHandler,
                    final ControllerChangeType changeType
            ) {
                super.onChangeStart(controller, changeHandler, changeType);

                // Only a change that is neither a push nor an enter, meaning the sheet is leaving
                // by pop, starts at the tinted colour and runs the animator with the transparent
                // colour.
                if (!changeType.isPush && !changeType.isEnter) {
                    vgMain().setBackgroundColor(Color.parseColor(expandedColor));
                    new ColorAnimator(vgMain(), defaultColor, null);
                }

            }
        });
    }

    /**
     * The builder must receive all three views; create() finds each of them by id with
     * ViewUtils.findRequired.
     */
    public abstract static class ButtonSectionViewBuilder extends ListViewBuilder<ButtonSectionViewBuilder, ButtonSectionView> {

        public abstract ButtonSectionViewBuilder vgMain(RelativeLayout vgRoot);

        public abstract ButtonSectionViewBuilder buttonLogoTitleBinder(ButtonLogoTitleViewHolder value);

        public abstract ButtonSectionViewBuilder vgList(LinearLayout list);

    }

    public abstract ButtonLogoTitleViewHolder buttonLogoTitleBinder();

    public abstract RelativeLayout vgMain();

    public abstract LinearLayout vgList();

}
