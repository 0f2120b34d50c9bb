/*
 * Launcher activity that picks the first screen and later hands off to the next activity. During
 * creation it applies the session theme, forces a Persian locale and lays out under a transparent
 * status bar. createRootTransaction, an override of the base activity, supplies the root
 * controller: a stored first-run flag chooses between a three-page walkthrough, whose enter button
 * targets the InitController, and that controller directly. openNextScreen is the exit: it
 * finishes this activity once and starts MainActivity or LoginActivity depending on launch extras
 * and the session's user and registration state.
 */
package com.lanravia.medal.misc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.medal.R;
import com.lanravia.medal.app.AppSession;
import com.lanravia.medal.universe.walkthrough.WalkThroughElement;
import com.lanravia.nargeel.rtlizer.util.LocaleUtils;
import com.lanravia.universe.button.element.ButtonElement;
import com.lanravia.universe.conductor.base.BaseConductorActivity;
import com.lanravia.universe.conductor.factory.ControllerFactory;
import com.lanravia.universe.core.ElementType;
import com.lanravia.universe.core.misc.path.PathEntry;
import com.lanravia.universe.core.misc.path.PathParameters;
import com.lanravia.universe.core.navigation.NavigationPaths;
import com.lanravia.universe.core.navigation.element.NavigationElement;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageElement;
import com.lanravia.universe.layout.linear.element.LinearLayoutElement;
import com.lanravia.universe.register_sms.util.RegistrationUtils;
import com.lanravia.universe.slider.SliderElement;
import com.lanravia.universe.slider.SliderIndicator;
import com.lanravia.universe.style.color.ColorParser;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InitActivity extends BaseConductorActivity {
    /**
     * Set by the first call to openNextScreen, so any later call on the same instance does nothing
     * and only one next screen is ever started.
     */
    private boolean finishedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme, locale and window flags are applied before super.onCreate so they are already in
        // effect when the base activity runs its own creation. The theme step is skipped when no
        // session instance exists yet.
        if (AppSession.getInstance() != null)
            MiscUtils.applyTheme(this, AppSession.getInstance().getTheme());
        // The locale is forced to Persian whatever the device language is.
        LocaleUtils.updateConfig((Context) this, new Locale("FA"));
        // The transparent status bar needs an API added in Lollipop, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public RouterTransaction createRootTransaction() {
        RouterTransaction r;
        SharedPreferences pref = MiscUtils.getPreferences("Medal");
        // Defaults to true, so a fresh install, or one whose preferences were cleared, sees the
        // walkthrough.
        boolean isFirstTime = pref.getBoolean("FirstTimeRunApp", true);
        if (isFirstTime) {
            r = createWalkThroughRouter();
        } else {
            // Returning users go straight to an InitController element on the current navigation
            // path. The walkthrough button targets the same element.
            List<PathEntry> p = new ArrayList<>();
            p.add(NavigationPaths.CURRENT);
            PathParameters pathParameters = PathParameters.of(p);
            r = RouterTransaction.with(ControllerFactory.create(((NavigationElement.Builder) NavigationElement.builder()
                    .type(ElementType.of("InitController")).pathParameters(pathParameters)).build()));
        }
        return r;
    }

    private RouterTransaction createWalkThroughRouter() {
        // The flag is cleared as soon as the walkthrough is built, not when enter is pressed.
        // Leaving in the middle of the walkthrough therefore still skips it on the next launch.
        MiscUtils.getPreferences("Medal").edit().putBoolean("FirstTimeRunApp", false).apply();

        ColorParser titleColor = ColorParser.of(ResourcesCompat.getColor(getResources(), R.color.WalkThroughTitleColor, null));
        ColorParser descriptionColor = ColorParser.of(ResourcesCompat.getColor(getResources(), R.color.WalkThroughDescriptionColor, null));
        // Left and right padding of 36 and top and bottom padding of 8, shared by all three
        // description texts.
        Rect2 padding = Rect2.create(36, 8, 36, 8);
        List<PathEntry> currentPath = new ArrayList<>();
        currentPath.add(NavigationPaths.CURRENT);
        PathParameters pathParameters = PathParameters.of(currentPath);

        // Each page is a vertical layout holding three parts: a full-width 1080×920 image, a bold
        // centred title at size 25, and a centred description at size 18. children3 uses the
        // resources numbered 1.
        List children3 = new ArrayList<>();
        children3.add(ImageElement.builder()
                .type(ElementType.of("ImageFW"))
                .url("res://walk_through_1")
                .size(ImageSize.of(1080, 920))
                .build());
        children3.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_title1))).fontStyle("BOLD")
                .textSize(25).textColor(titleColor)
                .gravity("center").build());
        children3.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_description1)))
                .padding(padding).textSize(18)
                .textColor(descriptionColor)
                .gravity("center").build());
        LinearLayoutElement item3 = ((LinearLayoutElement.Builder) LinearLayoutElement.builder()
                .type(ElementType.of("LinearV")))
                .children(children3).build();

        List children2 = new ArrayList<>();
        children2.add(ImageElement.builder()
                .type(ElementType.of("ImageFW"))
                .url("res://walk_through_2")
                .size(ImageSize.of(1080, 920))
                .build());
        children2.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_title2))).fontStyle("BOLD")
                .textSize(25).textColor(titleColor)
                .gravity("center").build());
        children2.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_description2)))
                .padding(padding).textSize(18)
                .textColor(descriptionColor)
                .gravity("center").build());
        LinearLayoutElement item2 = ((LinearLayoutElement.Builder) LinearLayoutElement.builder()
                .type(ElementType.of("LinearV")))
                .children(children2).build();

        List children1 = new ArrayList<>();
        children1.add(ImageElement.builder()
                .type(ElementType.of("ImageFW"))
                .url("res://walk_through_3")
                .size(ImageSize.of(1080, 920))
                .build());
        children1.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_title3))).fontStyle("BOLD")
                .textSize(25).textColor(titleColor)
                .gravity("center").build());
        children1.add(TextItem.builder().type(ElementType.of("TextTitle")).text(String.valueOf(getText(R.string.wt_description3)))
                .padding(padding).textSize(18)
                .textColor(descriptionColor)
                .gravity("center").build());
        LinearLayoutElement item1 = ((LinearLayoutElement.Builder) LinearLayoutElement.builder()
                .type(ElementType.of("LinearV")))
                .children(children1).build();

        // Pages are added in reverse order; the slider starts at the last position
        List children = new ArrayList<>();
        // Index 0 gets the resources numbered 3 and index 2 those numbered 1. startPosition(2)
        // therefore opens on the page built from walk_through_1 and wt_title1.
        children.add(item1);
        children.add(item2);
        children.add(item3);

        // Start position 2 is only a valid index while there are at least three pages, and the
        // offscreen limit of 3 equals the page count. Adding or removing a page affects both
        // values.
        SliderElement slider = ((SliderElement.Builder) SliderElement.builder()
                .type(ElementType.of("Slider")))
                .items(children)
                .offscreenPageLimit(3)
                .indicator(SliderIndicator.of(11, 16))
                .startPosition(2).build();

        // Enter button with white bold text on the accent colour. Its target is the same
        // InitController navigation element that returning users get, so both paths meet there.
        ButtonElement floatButton = (ButtonElement) ((ButtonElement.Builder) ((ButtonElement.Builder) ButtonElement.builder()
                .type(ElementType.of("ButtonIconTitle"))
                .title(TextItem.builder()
                        .type(ElementType.of("TextContent"))
                        .textColor(ColorParser.parse("#ffffff"))
                        .textSize(25)
                        .text(String.valueOf(getText(R.string.enter)))
                        .padding(Rect2.create(0, 2, 0, 2))
                        .fontStyle("BOLD").build())
                .elevation(Float.valueOf(0))
                .backgroundColor(ColorParser.of(ResourcesCompat.getColor(getResources(), R.color.LightColorAccent, null)))
                .clickable(true))
                .target(((NavigationElement.Builder) NavigationElement.builder()
                        .type(ElementType.of("InitController")).pathParameters(pathParameters)).build()))
                .build();

        // The walkthrough element bundles the slider, the button and the current path.
        // ControllerFactory then turns it into the root controller.
        WalkThroughElement picasso = (WalkThroughElement) WalkThroughElement.builder()
                .type(ElementType.of("WALK_THROUGH"))
                .slider(slider)
                .button(floatButton).pathParameters(pathParameters).build();
        return RouterTransaction.with(ControllerFactory.create(picasso));
    }

    public void openNextScreen() {
        if (!finishedOnce) {
            finishedOnce = true;
            // finish() only marks the activity for closing, so starting the next activity after it
            // still works from this context.
            finish();
            Intent intent = getIntent();
            // When launched with an "element" extra, that extra and an optional "secondElement"
            // are forwarded to MainActivity, and the user and registration checks are skipped.
            if (intent != null && intent.hasExtra("element")) {
                Intent openMainActivity = new Intent(InitActivity.this, MainActivity.class);
                openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                openMainActivity.putExtra("element", (Parcelable) intent.getParcelableExtra("element"));
                if (intent.hasExtra("secondElement")) {
                    openMainActivity.putExtra("secondElement", (Parcelable) intent.getParcelableExtra("secondElement"));
                }
                startActivity(openMainActivity);
            } else if (AppSession.getInstance().getUser() == null) {
                // With no user in the session, restoreSession is called first. A user who then
                // exists but is unregistered goes to LoginActivity. If there is still no user, or
                // the user is registered, MainActivity opens.
                RegistrationUtils.restoreSession(getApplicationContext());
                if (AppSession.getInstance().getUser() != null && !RegistrationUtils.isRegistered(getApplicationContext()))
                    startActivity(new Intent(InitActivity.this, LoginActivity.class));
                else {
                    Intent openMainActivity = new Intent(InitActivity.this, MainActivity.class);
                    openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(openMainActivity);
                }
            } else if (AppSession.getInstance().getUser() != null && !RegistrationUtils.isRegistered(getApplicationContext()))
                startActivity(new Intent(InitActivity.this, LoginActivity.class));
            else {
                // A user who was already present and is registered ends here. An unregistered one
                // was sent to LoginActivity by the branch just above.
                Intent openMainActivity = new Intent(InitActivity.this, MainActivity.class);
                openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(openMainActivity);
            }

            // Zero transitions, together with FLAG_ACTIVITY_NO_ANIMATION on the MainActivity
            // intents, make the switch instant. This line runs for every branch, including the
            // login one.
            overridePendingTransition(0, 0);
        }
    }
}
