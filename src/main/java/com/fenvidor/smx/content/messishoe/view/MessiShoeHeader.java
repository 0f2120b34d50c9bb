/*
 * Header view that inflates its layout once at construction, caches the child views, and fills
 * them later through bind. The two-argument bind sets the medal count text, rebuilds a
 * day/hour/minute/second countdown inside the countdown container, and redraws the user block from
 * the current login state. The one-argument bind only changes the count text. Tapping the user
 * block goes through the shared InfoClickListener, which opens the profile or login screen based
 * on login state at the moment of the tap.
 */
package com.fenvidor.smx.content.messishoe.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;

public final class MessiShoeHeader extends FrameLayout {
    private RtlTextView medalDescriptionView;
    private SMImageView profileImage;
    private RtlTextView medalCountView;
    private RtlTextView nameView;
    private RtlTextView idView;
    private ConstraintLayout infoContainer;
    private FrameLayout countDownContainer;
    /**
     * Binder for the countdown now shown in countDownContainer; it is replaced each time
     * bindCountDown runs and is null if AtomViews returns no binder.
     */
    private CountDownHolder countDownBinder;

    public MessiShoeHeader(Context context) {
        super(context);
        bindViews();
    }

    public MessiShoeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public MessiShoeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * All three constructors call this, so the children exist and are cached whether the view is
     * built in code or inflated from XML.
     */
    private void bindViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so the findViewById calls below search that inflated tree.
        inflate(getContext(), R.layout.m_messi_shoe_campaign_header, this);
        this.profileImage = findViewById(R.id.imgProfile);
        this.medalDescriptionView = findViewById(R.id.tvMedalDescription);
        this.medalCountView = findViewById(R.id.tvMedalCounts);
        this.nameView = findViewById(R.id.tvName);
        this.idView = findViewById(R.id.tvId);
        this.infoContainer = findViewById(R.id.infoContainer);
        if (infoContainer != null) {
            // One listener instance serves every header; it keeps no fields, so sharing it is
            // harmless.
            infoContainer.setOnClickListener(InfoClickListener.INSTANCE);
        }
        this.countDownContainer = findViewById(R.id.flCountDownContainer);
    }

    public final void bind(long targetDate, String medalTotalCount) {
        if (medalCountView != null) {
            medalCountView.setText(medalTotalCount);
        }
        bindCountDown(targetDate);
        // Runs on every full bind, so login changes made since the last bind show up here; the
        // one-argument bind below updates only the count and leaves the countdown and user block
        // as they were.
        refreshUserState();
    }

    public final void bind(String medalTotalCount) {
        if (medalCountView != null) {
            medalCountView.setText(medalTotalCount);
        }
    }

    private void refreshUserState() {
        if (infoContainer != null) {
            infoContainer.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(48), ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white), ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)));
        }
        AppUser appUser = null;
        // Login state is read once here and drives the visibility and image choices below.
        boolean isLogin = UserManager.get().isLogin();
        if (medalDescriptionView != null) {
            medalDescriptionView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        }
        if (nameView != null) {
            // INVISIBLE rather than GONE keeps the name and id holding their layout space when
            // logged out, while the description is removed entirely when logged in.
            nameView.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        }
        if (idView != null) {
            idView.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        }
        profileImage.setBackground(AppUtils.DrawableBuilder.builderOvalType(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)));
        if (!isLogin) {
            if (profileImage != null) {
                // The placeholder drawable is looked up by name at run time through getIdentifier,
                // which returns 0 when no drawable has that name.
                profileImage.setImageResource(App.get().getResources().getIdentifier(AppServices.Placeholders.getUserVector(), "drawable", App.get().getPackageName()));
            }
        } else {
            // Being logged in does not guarantee a user value; a null value falls back to the same
            // placeholder used when logged out.
            appUser = UserManager.get().getUser().getValue();
            if (appUser != null) {
                AppUtils.setImageBinder(appUser.image(), this, profileImage, AppServices.Placeholders.getUser(), 1);
                if (nameView != null) {
                    nameView.setText(appUser.name());
                }
                if (idView != null) {
                    idView.setText(appUser.id());
                }
            } else if (profileImage != null) {
                profileImage.setImageResource(App.get().getResources().getIdentifier(AppServices.Placeholders.getUserVector(), "drawable", App.get().getPackageName()));
            }
        }
    }

    private void bindCountDown(long targetDate) {
        int grennColor = ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_jungle_green_darker);
        // Template for the labels: the title and the four unit labels are copies of it made
        // through toBuilder, each setting its own color, text, size and gravity.
        TextEntity headerTitle = TextEntity.builder().text("").atom(Universe.atom("TextTitle")).build();
        // Style for the digit cells: bold, size 20, centered text on the green color also used for
        // the container background below.
        TextEntity clockDownStyle = TextEntity.builder()
                .fontStyle("BOLD_UI")
                .textSize(20)
                .gravity("center")
                .text(headerTitle.text())
                .background(ColorValue.create(grennColor))
                .atom(Universe.atom("TextTitle"))
                .build();
        // Unit labels are white, size 12, with localized text from string resources.
        TextEntity second = headerTitle.toBuilder()
                .color(ColorValue.create(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)))
                .text(App.get().getString(R.string.mdl_st_common_second))
                .textSize(12)
                .gravity("center")
                .build();
        TextEntity minute = headerTitle.toBuilder()
                .color(ColorValue.create(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)))
                .text(App.get().getString(R.string.mdl_st_common_minute))
                .textSize(12)
                .gravity("center")
                .build();
        TextEntity hour = headerTitle.toBuilder()
                .color(ColorValue.create(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)))
                .text(App.get().getString(R.string.mdl_st_common_hour))
                .textSize(12)
                .gravity("center")
                .build();
        TextEntity day = headerTitle.toBuilder()
                .color(ColorValue.create(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white)))
                .text(App.get().getString(R.string.mdl_st_common_day))
                .textSize(12)
                .gravity("center")
                .build();
        // The atom named here decides which binder AtomViews creates further down.
        CountDownView countDown = CountDownView.builder()
                .atom(Universe.atom("MessiShoeCountDown"))
                .title(headerTitle.toBuilder()
                        .color(ColorValue.create(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_red)))
                        .textSize(12)
                        .gravity("center")
                        .build())
                .targetTime(targetDate)
                .currentTime(AppServices.ServerClock.getCurrentTime())
                .countTimeStyle(clockDownStyle)
                .hasDayCounter(true)
                .dayTitle(day)
                .secondTitle(second)
                .minuteTitle(minute)
                .hourTitle(hour)
                .hasBottomTimeTitles(true)
                .build();
        if (countDownContainer != null) {
            // Cleared first so that repeated bind calls replace the previous countdown instead of
            // adding another one next to it.
            countDownContainer.removeAllViews();
        }
        InflationParam param = InflationParam.attached(LayoutInflater.from(countDownContainer == null ? null : countDownContainer.getContext()), countDownContainer);
        // The cast expects a CountDownHolder for this atom; a null result skips the binding and
        // styling steps.
        countDownBinder = (CountDownHolder) AtomViews.binder(countDown.atom(), param);
        if (countDownBinder != null) {
            countDownBinder.bind(countDown);
            countDownBinder.vClockDown().setPointColor(Color.WHITE);
            // The top value is 25dp converted to pixels and then negated.
            countDownBinder.vClockDown().setPaddingView(0, -DensityUtils.toPx(25), 0, 0);
        }
        if (countDownContainer != null) {
            // The container gets the same green as the digit cells, built with the same DP1 and
            // 48dp arguments used for infoContainer's white background.
            countDownContainer.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(48), grennColor, grennColor));
        }
    }
}
