/*
 * Collects the look of the flow: strings, layout ids, style, icon, font asset path, enter and exit
 * animations and the window soft input mode. It carries all of them through a Parcel. Strings and
 * layout ids are wrapped in their Parcelable adapters whenever they are set, so both can be
 * written. The default constructor sets a style, so isStyleSet starts true until
 * setIgnoreStyle(true) is called after it, and setStyle clears ignoreStyle again. The typeface is
 * loaded from assets on demand and cached, and only its path is parceled.
 */
package flow.config;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.WindowManager;

import com.lanravia.coffin.R;
import daily.question.layout.DefaultLayoutIds;
import daily.question.layout.LayoutIds;
import daily.question.layout.ParcelableLayoutIds;
import app.strings.EnglishStrings;
import app.strings.ParcelableStrings;
import app.strings.StringResources;

public class ThemeConfiguration implements Parcelable {

    public static final String SERIALIZED_NAME = "ThemeConfiguration";

    /**
     * Asset paths of bundled font files, usable with setTypeFace.
     */
    public static final String FONT_CALIBRI = "font/coffin_calibri.ttf";
    public static final String FONT_SANS = "font/coffin_sans.ttf";

    private int iconSource;
    private boolean iconSet;
    private boolean ignoreStyle;

    private ParcelableStrings internationalization;
    private ParcelableLayoutIds layoutIdProvider;

    private boolean styleSet;
    private int style;
    /**
     * Transient and left out of writeToParcel, so after unparceling it is reloaded from
     * typeFacePath on first use.
     */
    private transient Typeface typeface;
    private String typeFacePath;
    private int enterAnimation;
    private int exitAnimation;

    private int softInputMode;

    public ThemeConfiguration() {
        internationalization = new ParcelableStrings(new EnglishStrings());
        layoutIdProvider = new ParcelableLayoutIds(new DefaultLayoutIds());
        enterAnimation = R.anim.drop_in;
        exitAnimation = R.anim.fly_off;
        softInputMode = 0;
        // Going through setStyle also sets styleSet and clears ignoreStyle.
        setStyle(R.style.coffin_light);
    }

    private ThemeConfiguration(Parcel in) {
        // Reads use this class's loader, in the order writeToParcel uses: strings, layout ids,
        // then the ints and the path.
        internationalization = (ParcelableStrings) in.readParcelable(getClass().getClassLoader());
        layoutIdProvider = (ParcelableLayoutIds) in.readParcelable(getClass().getClassLoader());
        iconSource = in.readInt();
        iconSet = in.readInt() > 0;
        ignoreStyle = in.readInt() > 0;
        style = in.readInt();
        styleSet = in.readInt() > 0;
        typeFacePath = in.readString();
        enterAnimation = in.readInt();
        exitAnimation = in.readInt();
        softInputMode = in.readInt();
    }

    public boolean ignoreStyle() {
        return ignoreStyle;
    }

    public void setIgnoreStyle(boolean ignoreStyle) {
        this.ignoreStyle = ignoreStyle;
    }

    public StringResources getI18n() {
        return internationalization;
    }

    public LayoutIds getLayoutIdProvider() {
        return layoutIdProvider;
    }

    public void setLayoutIdProvider(LayoutIds layoutIds) {
        // The wrapper lets any LayoutIds be written to a Parcel.
        this.layoutIdProvider = new ParcelableLayoutIds(layoutIds);
    }

    public void setInternationalization(StringResources resources) {
        this.internationalization = new ParcelableStrings(resources);
    }

    public boolean isStyleSet() {
        // For example, setStyle(x) followed by setIgnoreStyle(true) makes this return false, and
        // calling setStyle again brings it back to true.
        return styleSet && !ignoreStyle;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int resId) {
        this.styleSet = true;
        ignoreStyle = false;
        this.style = resId;
    }

    public boolean isIconSet() {
        return iconSet;
    }

    public int getIconSource() {
        return iconSource;
    }

    public void setIconSource(int resourceId) {
        // iconSet records that an id was given, since iconSource on its own starts at 0.
        this.iconSet = true;
        this.iconSource = resourceId;
    }

    public Typeface getTypeFace(Context context) {
        if(typeface != null) {
            return typeface;
        }
        String path = typeFacePath;
        // A null path and an empty path both mean no custom font. writeToParcel stores null as "",
        // so an unparceled copy reaches the empty-string case.
        if(path == null || "".equals(path)) {
            return null;
        }
        // The result is cached, so the asset is read once per instance.
        typeface = Typeface.createFromAsset(context.getAssets(), typeFacePath);
        return typeface;
    }

    public void setTypeFace(String path) {
        this.typeFacePath = path;
    }

    public void setAnimations(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    public int getEnterAnimation() {
        return enterAnimation;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }

    public int getSoftInputMode(){
        return softInputMode;
    }

    public void setSoftInputAsAdjustPan(){
        // Each soft input setter combines a resize behaviour with the always-hidden state flag,
        // which asks for the keyboard to stay hidden when the window gets focus.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    public void setSoftInputModeAsAdjustResize(){
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    public void setSoftInputModeAsUnspecified(){
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(internationalization, flags);
        dest.writeParcelable(layoutIdProvider, flags);
        dest.writeInt(iconSource);
        dest.writeInt(iconSet ? 1 : 0);
        dest.writeInt(ignoreStyle ? 1 : 0);
        dest.writeInt(style);
        dest.writeInt(styleSet ? 1 : 0);
        // A null path is written as "", because getTypeFace treats both as unset.
        dest.writeString(typeFacePath == null ? "" : typeFacePath);
        dest.writeInt(enterAnimation);
        dest.writeInt(exitAnimation);
        dest.writeInt(softInputMode);
    }

    public static final Creator<ThemeConfiguration> CREATOR = new Creator<ThemeConfiguration>() {
        @Override
        public ThemeConfiguration createFromParcel(Parcel in) {
            return new ThemeConfiguration(in);
        }

        @Override
        public ThemeConfiguration[] newArray(int size) {
            return new ThemeConfiguration[size];
        }
    };

}
