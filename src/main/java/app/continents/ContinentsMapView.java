/*
 * Shows a map built from a background and six region images, each loaded from a URL suffixed with
 * the current language code, and turns a touch on a non-transparent pixel of a region into a
 * selection on the QuickSettingController. applyController must supply that controller before
 * bind, because bind asks the controller's binder whether quick-setting mode is on and touches
 * report to it. The map is a third of the screen high. In quick-setting mode the container steps
 * through expanded, animated collapse and collapsed layouts, tracked in a static flag shared by
 * every instance.
 */
package app.continents;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.controller.ControllerAware;
import app.binder.Binder2;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.quicksetting.QuickSettingBinder;
import app.quicksetting.QuickSettingController;
import app.target.PageElement;
import launch.LaunchManager;

public abstract class ContinentsMapView implements ControllerAware, Binder2<Continents> {
    /**
     * Static and three-state: null before the first expand, true after it, false once collapsed;
     * because it is shared, one instance's toggle changes what the next instance's bind does.
     */
    private static Boolean expanded;
    /**
     * Looked up from the controller's binder on the first bind and reused afterwards, so later
     * changes on that binder are not seen.
     */
    Boolean quickSetting = null;
    private QuickSettingController controller;
    private Continents data;
    private RecyclerView.LayoutParams layoutParams;
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the down event is inspected; every other action returns false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Copies the drawing cache, which bindMap enables, so the pixel under the finger
                // can be tested.
                final Bitmap temp = Bitmap.createBitmap(v.getDrawingCache());
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // A fully transparent pixel returns false and leaves the touch to views below, so
                // overlapping region images each react only on their own painted area.
                if (temp.getPixel(x, y) == 0x00000000)
                    return false;
                // Views map to list positions by identity, map1 to entry 0 through map6 to entry
                // 5, which is the same order bind uses.
                if (v == map1().ivImage()) {
                    selectTarget(data.continentsImage().get(0).target());
                } else if (v == map2().ivImage()) {
                    selectTarget(data.continentsImage().get(1).target());
                } else if (v == map3().ivImage()) {
                    selectTarget(data.continentsImage().get(2).target());
                } else if (v == map4().ivImage()) {
                    selectTarget(data.continentsImage().get(3).target());
                } else if (v == map5().ivImage()) {
                    selectTarget(data.continentsImage().get(4).target());
                } else if (v == map6().ivImage()) {
                    selectTarget(data.continentsImage().get(5).target());
                }
                // Consumes the down event for any non-transparent pixel, even when the view
                // matched none of the six.
                return true;
            }
            return false;

        }
    };

    public static ContinentsMapView create(View v) {
        ImageView background = (ImageView) ViewUtils.findRequired(v, R.id.iv_background);
        ImageView map1 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map1);
        ImageView map2 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map2);
        ImageView map3 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map3);
        ImageView map4 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map4);
        ImageView map5 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map5);
        ImageView map6 = (ImageView) ViewUtils.findRequired(v, R.id.iv_map6);
        // The title is optional (find rather than findRequired), and a missing one gives a null
        // title binder; every other view must be present.
        TextView title = (TextView) ViewUtils.find(v, R.id.tv_title);
        return ContinentsMapView.builder()
                .view(v)
                .vgContinentsMap((ViewGroup) ViewUtils.findRequired(v, R.id.vg_continents_map))
                .background(ImageViewBinder.builder()
                        .view(background)
                        .ivImage(background)
                        .build())
                .map1(ImageViewBinder.builder()
                        .view(map1)
                        .ivImage(map1)
                        .build())
                .map2(ImageViewBinder.builder()
                        .view(map2)
                        .ivImage(map2)
                        .build())
                .map3(ImageViewBinder.builder()
                        .view(map3)
                        .ivImage(map3)
                        .build())
                .map4(ImageViewBinder.builder()
                        .view(map4)
                        .ivImage(map4)
                        .build())
                .map5(ImageViewBinder.builder()
                        .view(map5)
                        .ivImage(map5)
                        .build())
                .map6(ImageViewBinder.builder()
                        .view(map6)
                        .ivImage(map6)
                        .build())
                .title(title != null ?
                        TextBinder2.builder().view(title).tvText(title).build() : null)
                .build();
    }

    public static ContinentsMapBuilder builder() {
        return new ContinentsMapBinder.ContinentsMapBuilder();
    }

    private void selectTarget(PageElement target) {
        // Needs controller to have been set by applyController; with none, this call fails with a
        // NullPointerException.
        controller.onSelected(target, false);
    }

    public abstract ViewGroup vgContinentsMap();

    @Override
    public void applyController(Controller controller) {
        // Other controller types are ignored, and any controller stored earlier stays in place.
        if (controller instanceof QuickSettingController)
            this.controller = (QuickSettingController) controller;
    }

    @Override
    public void bind(Continents data) {
        if (ViewUtils.gone(view(), data))
            return;
        this.data = data;
        // Each region URL gets '_' plus this code appended, so url 'm1' with code 'en' becomes
        // 'm1_en'.
        final String language = App.environment().language().getSelectedLanguage().languageCode();
        ViewUtils.bind(background(), data.background());
        bindMap(map1(), data.continentsImage().get(0).toBuilder().url(data.continentsImage().get(0).url() + "_" + language).build());
        bindMap(map2(), data.continentsImage().get(1).toBuilder().url(data.continentsImage().get(1).url() + "_" + language).build());
        bindMap(map3(), data.continentsImage().get(2).toBuilder().url(data.continentsImage().get(2).url() + "_" + language).build());
        bindMap(map4(), data.continentsImage().get(3).toBuilder().url(data.continentsImage().get(3).url() + "_" + language).build());
        bindMap(map5(), data.continentsImage().get(4).toBuilder().url(data.continentsImage().get(4).url() + "_" + language).build());
        bindMap(map6(), data.continentsImage().get(5).toBuilder().url(data.continentsImage().get(5).url() + "_" + language).build());
        ViewUtils.bind(title(), data.title());
        // Assumes the container sits in a RecyclerView. When it has no params yet, full-size ones
        // are made and applied to the container.
        layoutParams = (RecyclerView.LayoutParams) vgContinentsMap().getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            vgContinentsMap().setLayoutParams(layoutParams);
        }
        // A 1920-pixel screen gives 640; on the first quick-setting bind, toggleExpanded replaces
        // this with MATCH_PARENT.
        layoutParams.height = computeMapHeight();
        // Once any instance has expanded, a rebind hides the title here; toggleExpanded may show
        // it again.
        if (expanded != null && title() != null) {
            title().view().setVisibility(View.GONE);
        }
        // Requires the controller's binder to be a QuickSettingBinder.
        if (quickSetting == null)
            quickSetting = ((QuickSettingBinder) controller.getBinder()).isQuickSetting();
        // Quick-setting binds step the shared flag: the first bind expands, the second collapses
        // with an animation, and later binds reapply the collapsed layout.
        if (quickSetting)
            toggleExpanded();
        else {
            // Outside quick-setting mode, margins are cleared and the params are applied, which
            // also commits the height set above.
            layoutParams.setMargins(0, 0, 0, 0);
            vgContinentsMap().setLayoutParams(layoutParams);
        }
        // A missing colour yields 0, which is a fully transparent colour int.
        final int color = data.backgroundColor() != null ? data.backgroundColor().color() : 0;
        vgContinentsMap().setBackgroundColor(color);
    }

    private void toggleExpanded() {
        // Used as a negative bottom margin in both collapsed branches; its value comes from
        // DensityUtils.toPx.
        final int bottomMargin = DensityUtils.toPx(100);
        if (expanded == null) {
            if (title() != null) title().view().setVisibility(View.VISIBLE);
            // First time forced expand call
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vgContinentsMap().getLayoutParams();
            // Full height on the first expand, replacing the third-of-screen height that bind just
            // set.
            layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
            vgContinentsMap().setLayoutParams(layoutParams);
            expanded = true;
        } else if (expanded) {
            if (title() != null) title().view().setVisibility(View.VISIBLE);
            // collapse
            vgContinentsMap().animate().setDuration(70).translationYBy(-DensityUtils.toPx(95)).start();
            vgContinentsMap().animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // At animation end the collapsed layout is applied: a third of the screen
                    // high, a top margin of toPx(90), a negative bottom margin, and the title
                    // hidden.
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vgContinentsMap().getLayoutParams();
                    layoutParams.height = computeMapHeight();
                    layoutParams.setMargins(0, DensityUtils.toPx(90), 0, -((bottomMargin)));
                    vgContinentsMap().setLayoutParams(layoutParams);
                    if (title() != null) title().view().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {


                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // Set right away rather than at animation end, so a quick rebind takes the collapsed
            // branch.
            expanded = false;
        } else if (!expanded) {
            // Applies the same collapsed layout as the animation end, at once and without
            // animation.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vgContinentsMap().getLayoutParams();
            layoutParams.height = computeMapHeight();
            layoutParams.setMargins(0, DensityUtils.toPx(90), 0, -((bottomMargin)));
            vgContinentsMap().setLayoutParams(layoutParams);
            if (title() != null) title().view().setVisibility(View.GONE);
        }
    }

    private int computeMapHeight() {
        // Integer division drops the remainder: 1000 pixels gives 333.
        return getScreenHeight() / 3;
    }

    private void bindMap(ImageViewBinder imageBinder, ImageSpec spec) {
        imageBinder.bind(spec);
        // Made not clickable so the touch listener alone handles touches, and the drawing cache is
        // enabled so that listener can read pixels from getDrawingCache.
        imageBinder.ivImage().setClickable(false);
        imageBinder.ivImage().setDrawingCacheEnabled(true);
        imageBinder.ivImage().setOnTouchListener(touchListener);
    }

    private int getScreenHeight() {
        // Requires the current LaunchManager object to be an Activity; the result is the default
        // display's height in pixels.
        return ((WindowManager) ((Activity) (LaunchManager.getCurrent())).getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public abstract ImageViewBinder map1();

    public abstract ImageViewBinder map2();

    public abstract ImageViewBinder map3();

    public abstract ImageViewBinder map4();

    public abstract ImageViewBinder map5();

    public abstract ImageViewBinder map6();

    public abstract ImageViewBinder background();

    public abstract TextBinder2 title();

    public static abstract class ContinentsMapBuilder extends BinderBuilder<ContinentsMapBuilder, ContinentsMapView> {

        public abstract ContinentsMapBuilder map1(ImageViewBinder map1);

        public abstract ContinentsMapBuilder map2(ImageViewBinder map2);

        public abstract ContinentsMapBuilder map3(ImageViewBinder map3);

        public abstract ContinentsMapBuilder map4(ImageViewBinder map4);

        public abstract ContinentsMapBuilder map5(ImageViewBinder map5);

        public abstract ContinentsMapBuilder map6(ImageViewBinder map6);

        public abstract ContinentsMapBuilder background(ImageViewBinder background);

        public abstract ContinentsMapBuilder title(TextBinder2 title);

        public abstract ContinentsMapBuilder vgContinentsMap(ViewGroup vgContinentsMap);
    }

}
